package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Posts the search, collects qid and question maps into activity.searchResults, then hands them to
 * the list.
 */
final class SearchTask extends AsyncTask {
	final QuestionsListActivity activity;

	SearchTask(QuestionsListActivity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * searching answers on the server
	 * */
	private String searchAnswers(final String... params) {

		// Building Parameters
		List params2 = new ArrayList();
		Log.d("search", params[0]);
		// params[0] is the term and params[1] the exactsearch string, in the order
		// SearchClickListener passes them.
		params2.add(new BasicNameValuePair("searchterm", params[0]));
		params2.add(new BasicNameValuePair("exactsearch", params[1]));

		// getting JSON string from URL
		final JSONObject json = activity.parser.makeHttpRequest(
				QuestionsListActivity.questionsUrl, "POST", params2);

		// Any failure, including a null response, is caught here. Results added before the failure
		// are kept.
		try {
			// Checking for SUCCESS TAG
			final int success = json.getInt("success");

			// Any success value other than 1 leaves the result list empty.
			if (success == 1) {
				// answers found
				// Getting Array of Answers
				activity.answers = json.getJSONArray("answers");

				// looping through All Answers
				for (int i = 0; i < activity.answers.length(); i++) {
					final JSONObject c = activity.answers.getJSONObject(i);

					// Storing each json item in variable
					final String qid = c.getString("qid");
					final String question = c.getString("question");

					// getString returns the text "null" for a JSON null, so such questions are
					// skipped.
					if ((question != null) && !question.equals("null")) {
						// creating new HashMap
						final HashMap map = new HashMap();

						// adding each child node to HashMap key => value
						map.put("qid", qid);
						map.put("question", question);
						// adding HashList to ArrayList
						activity.searchResults.add(map);
					}
				}

			}
		} catch (final Exception e) {
			e.printStackTrace();
		}

		// The return value is ignored by onPostExecute.
		return null;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		// execute is always called with a String[], which arrives here as the varargs array
		// itself, so the cast holds.
		return this.searchAnswers((String[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		// dismiss the dialog after getting all answers
		activity.progressDialog.dismiss();
		// updating UI from Background Thread
		activity.runOnUiThread(new SearchResultsRunnable(this));
	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Showing progress dialog Answers
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading answers. Please wait...");
		activity.progressDialog.setIndeterminate(false);
		// The dialog cannot be cancelled, so the user waits until onPostExecute dismisses it.
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}

}
