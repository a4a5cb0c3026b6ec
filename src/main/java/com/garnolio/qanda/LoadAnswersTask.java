package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * Fetches the questions for an email and appends them to activity.questions. The list is never
 * cleared here, and a modal dialog shows meanwhile.
 */
final class LoadAnswersTask extends AsyncTask<String, String, String> {
	final MyQuestionsActivity activity;

	LoadAnswersTask(MyQuestionsActivity activity) {
		this.activity = activity;
	}

	/**
	 * getting all questions for the given email from url
	 * */
	protected String doInBackground(String... args) {
		// Building Parameters
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// args[0] must be the email to search for.
		Log.d("search", args[0]);
		params.add(new BasicNameValuePair("email", args[0]));
		// getting JSON string from URL
		JSONObject json = activity.parser.makeHttpRequest(
				MyQuestionsActivity.questionsUrl, "POST", params);

		// Check your log cat for JSON reponse
		Log.d("All questions: ", String.valueOf(json));

		try {
			// Checking for SUCCESS TAG
			int success = json.getInt("success");

			// Any success value other than 1 leaves the question list unchanged.
			if (success == 1) {
				// questions found
				// Getting Array of questions
				activity.jsonArray = json.getJSONArray("answers");
				// looping through All questions
				for (int i = 0; i < activity.jsonArray.length(); i++) {
					JSONObject c = activity.jsonArray.getJSONObject(i);

					// Storing each json item in variable
					String id = c.getString("qid");
					String name = c.getString("question");
					// Skips entries whose question is the text "null", which is what getString
					// gives for a JSON null.
					if (name != null && !name.equals("null")) {
						// creating new HashMap
						HashMap<String, String> map = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						map.put("qid", id);
						map.put("question", name);

						// adding HashMap to ArrayList
						activity.questions.add(map);
					}
				}
			}
		} catch (Exception e) {
			// A failed request or a malformed reply ends the loop, but questions added before the
			// error are kept.
			e.printStackTrace();
		}

		// Results reach the UI through activity.questions, not through this return value.
		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog
	 * **/
	protected void onPostExecute(String file_url) {
		// dismiss the dialog after getting all questions
		activity.progressDialog.dismiss();
		// updating UI
		activity.runOnUiThread(new AnswersAdapterSetter(this));

	}

	@Override
	protected final void onPreExecute() {
		super.onPreExecute();
		// Not cancelable, so the user waits until onPostExecute dismisses it.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading answers. Please wait...");
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
}
