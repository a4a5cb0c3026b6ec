/*
 * Loads the recorded sessions from the server in the background and shows their names in the
 * recordings list. fetchSessions fills two parallel lists on the activity, names in recordings and
 * audio Uris in items, which RecordingsItemClickListener indexes by row position. onPostExecute
 * builds an ArrayAdapter from the names and dismisses the dialog opened in onPreExecute.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public final class RecordingsLoadTask extends AsyncTask
{
	final RecordingsActivity activity;
	private Context context;
	
	public RecordingsLoadTask(RecordingsActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... urls)
	{	
		return fetchSessions();
	}

	@Override
	protected final void onPostExecute(Object result)
	{
		ListView listView = activity.getListView();
		activity.getListView().setCacheColorHint(Color.TRANSPARENT);
		String[] aArray = new String[activity.recordings.size()];
		aArray = (String[]) activity.recordings.toArray(aArray);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.context, R.layout.row, aArray);
		listView.setAdapter(adapter);
		activity.progressDialog.dismiss();
	}

	@Override
	protected final void onPreExecute()
	{
		activity.progressDialog = ProgressDialog.show(activity, "", "Loading...");
	}
	
	private String fetchSessions()
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("qid", "stuff"));		
		// Both lists are replaced before the request, so a failed or unsuccessful response leaves
		// them empty, not null, and an empty list is shown.
		activity.recordings = new ArrayList<String>();
		activity.items = new ArrayList<Uri>();
		
		JSONObject json = activity.parser.makeHttpRequest(RecordingsActivity.sessionsUrl, "POST", params);
		try
		{
			if(json.getInt("success") == 1)
			{
				activity.sessions = json.getJSONArray("answers");
				for(int i = 0; i < activity.sessions.length(); i++)
				{
					JSONObject jsonObject = activity.sessions.getJSONObject(i);
					
					String name = jsonObject.getString("name");
					// Each audio URL is the fixed recordings prefix followed by the entry's
					// audiofile name.
					String recording = "http://recordings.example/" + jsonObject.getString("audiofile");
					
					// A name is added only after both fields are read, so an entry missing either
					// key stops the loop without leaving the lists out of step.
					activity.recordings.add(name);
					Uri path = Uri.parse(recording);
					activity.items.add(path);
				}
			}
		}
		catch(Exception e)
		{
			Log.e("QA", e.getMessage(), e);
		}
		
		return "";
	}
}
