/*
 * Fetches the answer for one question id from the server in the background and shows it on the
 * single-answer screen. doInBackground writes the id, question and answer URL into activity.parts
 * slots 0 to 2. onPostExecute dismisses the dialog from onPreExecute and, if a question was
 * stored, posts AnswerDisplayRunnable to display it.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class SingleAnswerLoadTask extends AsyncTask
{
	final SingleAnswerActivity activity;
	
	SingleAnswerLoadTask(SingleAnswerActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params)
	{
		// The caller passes a String array whose first entry is the question id, sent as the "qid"
		// GET parameter.
		String qid = ((String[]) params)[0];

		// Building Parameters
		List<NameValuePair> params2 = new ArrayList<NameValuePair>();
		params2.add(new BasicNameValuePair("qid", qid));
		
		// getting JSON string from URL
		JSONObject json = activity.parser.makeHttpRequest(SingleAnswerActivity.answerUrl, "GET", params2);
		
		Log.d("Answer: ", String.valueOf(json));
		try
		{
			if (json.getInt("success") == 1)
			{
				activity.answers = json.getJSONArray("answer");
				
				// Each entry overwrites the same three slots, so only the last survives; with two
				// answers, parts holds the second.
				for(int i = 0; i < activity.answers.length(); i++){
					JSONObject c = activity.answers.getJSONObject(i);
					
					String qid2 = c.getString("qid");
					String question = c.getString("question");
					String answer_url = c.getString("answer_url");

					activity.parts[0] = qid2;
					activity.parts[1] = question;
					activity.parts[2] = answer_url;
				}
			}
		}
		catch (Exception e)
		{
			// A null response or a missing key lands here, leaving parts as it was for
			// onPostExecute to check.
			e.printStackTrace();
		}
			
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		activity.progressDialog.dismiss();
		// With no answer loaded, parts[1] is still null and the user is told instead.
		if (activity.parts[1] == null) {
			Toast.makeText(activity.getApplicationContext(), "The answer could not be loaded. Please try again.", Toast.LENGTH_LONG).show();
			return;
		}
		activity.runOnUiThread(new AnswerDisplayRunnable(this));
	}
	
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Retrieving answer. Please wait...");
		activity.progressDialog.setIndeterminate(false);
	    activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
}
