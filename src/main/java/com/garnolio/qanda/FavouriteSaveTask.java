/*
 * Saves the question shown on the single-answer screen as a favourite: one row holding the
 * activity's question id and the question view's text is inserted in the background, while a
 * progress dialog shows and is then replaced by a toast.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.Toast;

public final class FavouriteSaveTask extends AsyncTask
{
	final SingleAnswerActivity activity;
	private Context context;
	
	public FavouriteSaveTask(SingleAnswerActivity activity, Context context)
	{
		this.activity = activity;
		this.context = context;
	}
	
	@Override
	protected final Object doInBackground(Object... params)
	{
		FaveDbHelper mDbHelper = new FaveDbHelper(context);
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("qid", activity.questionId);
		values.put("question", activity.questionText.getText().toString());
		// Nothing checks for an existing row with this qid, so each save adds a new row.
		db.insert("fave", null, values);
		mDbHelper.close();
		return "";
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		activity.progressDialog.dismiss();
		Toast toast = Toast.makeText(activity.getApplicationContext(), "The Q&A has been added to your favourites.", Toast.LENGTH_LONG);
        toast.show();
	}
	
	@Override
	protected final void onPreExecute()
	{
		activity.progressDialog = ProgressDialog.show(activity, "", "Saving to favourites...");
	}
}
