/*
 * Loads the latest episode from a remote JSON feed off the UI thread and shows it on the live
 * screen. onPreExecute opens a progress dialog on the activity. doInBackground fills the
 * activity's lastUrl, streamUrl and playing fields and this task's title. onPostExecute reads
 * those fields to set the status and session labels, then dismisses the dialog, so the labels show
 * whatever the background step left there.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public final class LiveEpisodeLoadTask extends AsyncTask {
	final NewLiveActivity activity;
	private String title;

	public LiveEpisodeLoadTask(NewLiveActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Only the first entry of response.pager.results is read. If parsing throws, title stays empty
	 * and the activity's playing flag keeps its earlier value. The returned string is always
	 * empty, and onPostExecute reads the fields instead of it.
	 */
	private String fetchLiveEpisode() {
		final String result = NewLiveActivity.downloadText("http://api.spreaker.com/user/5958060/episodes");
		title = "";
		JSONObject json;
		try {
			json = new JSONObject(result).getJSONObject("response").getJSONObject("pager").getJSONArray("results").getJSONObject(0);

			activity.lastUrl = json.getString("episode_id");
			// The stream address is the listen path, then the episode id, then a shoutcast suffix.
			activity.streamUrl = "http://api.spreaker.com/listen/episode/" + activity.lastUrl + "/shoutcast";
			final String type = json.getString("type");
			title = json.getString("title");
			// A type of "RECORDED" marks the episode as not live, and every other type counts as
			// live.
			if (type.equals("RECORDED")) {
				activity.playing = false;
			} else {
				activity.playing = true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			Log.e("error", e.toString());
		}
		return "";

	}

	@Override
	protected final Object doInBackground(Object... params) {
		return this.fetchLiveEpisode();

	}

	@Override
	protected final void onPostExecute(Object result) {
		final TextView currentStatus = (TextView) activity.findViewById(R.id.current_status);
		final TextView currentSession = (TextView) activity.findViewById(R.id.session_title);
		if (activity.playing) {
			currentStatus.setText("Current Status: ON-AIR - LIVE");
			currentSession.setText("Live Now: " + title);
		} else {
			currentStatus.setText("Current Status: OFF-AIR");
			currentSession.setText("Latest Recording: " + title);
		}
		activity.progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute() {
		// The dialog is stored on the activity so onPostExecute can dismiss this same instance.
		activity.progressDialog = ProgressDialog.show(activity, "", "Loading...");
	}

}
