/*
 * Reads every saved favourite from the database in the background into the activity's questions
 * list as qid and question maps. onPostExecute then dismisses the progress dialog and posts
 * FaveListUpdateRunnable to show them. The dialog is created in onPreExecute, so it exists before
 * onPostExecute dismisses it.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import java.util.HashMap;

final class FaveLoadTask extends AsyncTask
{
	final FaveListActivity activity;
	
	FaveLoadTask(FaveListActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... args)
	{		
		FaveDbHelper mDbHelper = new FaveDbHelper(this.activity);
		SQLiteDatabase db = mDbHelper.getReadableDatabase();

		Cursor c = db.rawQuery("SELECT * FROM " + FaveDbHelper.tableName, null);

		if (c != null && c.getCount() > 0)
		{
			// Each row is appended to questions; entries already there are kept, and an empty
			// table adds nothing.
			while (c.moveToNext())
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("qid", c.getString(c.getColumnIndex("qid")));
				map.put("question", c.getString(c.getColumnIndex("question")));
				this.activity.questions.add(map);
			}
		}
		c.close();
		mDbHelper.close();
		
		return null;
	}
	
	@Override
	protected final void onPostExecute(Object objectObj)
	{
		this.activity.progressDialog.dismiss();
		this.activity.runOnUiThread(new FaveListUpdateRunnable(this));
	}
	
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.activity.progressDialog = new ProgressDialog(this.activity);
		this.activity.progressDialog.setMessage("Loading favourites. Please wait...");
		this.activity.progressDialog.setIndeterminate(false);
		this.activity.progressDialog.setCancelable(false);
		this.activity.progressDialog.show();
	}
}
