/*
 * Deletes one favourite from the database off the main thread, then removes the matching entry
 * from the favourites list on screen. A blocking dialog is shown in onPreExecute and dismissed
 * once the list is updated. The input array of {qid, question} passes unchanged from
 * doInBackground to onPostExecute.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.widget.BaseAdapter;

import java.util.HashMap;

final class FaveDeleteTask extends AsyncTask
{
	final FaveListActivity activity;
	
	FaveDeleteTask(FaveListActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... arrayObject)
	{
		String qid = ((String[]) arrayObject)[0];
		
		FaveDbHelper mDbHelper = new FaveDbHelper(this.activity);
		SQLiteDatabase db = mDbHelper.getWritableDatabase();
		
		// The qid is bound as an argument, and every row whose qid matches is deleted.
		String whereClause = "qid LIKE ?";
		String[] whereArgs =
			{
				qid
			};
		
		db.delete(FaveDbHelper.tableName, whereClause, whereArgs);
		mDbHelper.close();
		return arrayObject;
	}
	
	@Override
	protected final void onPostExecute(Object arrayObject)
	{
		String[] array = (String[]) arrayObject;
		String qid = array[0];
		String question = array[1];
		HashMap<String, String> resultp = new HashMap<String, String>();
		resultp.put("qid", qid);
		resultp.put("question", question);	
		
		// HashMap equality compares contents, so this new map with the same two keys removes the
		// first equal entry from the list.
		this.activity.questions.remove(resultp);
		((BaseAdapter) this.activity.adapter).notifyDataSetChanged();
		this.activity.progressDialog.dismiss();
	}
	
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		this.activity.progressDialog = new ProgressDialog(this.activity);
		this.activity.progressDialog.setMessage("Deleting. Please wait...");
		this.activity.progressDialog.setIndeterminate(false);
		this.activity.progressDialog.setCancelable(false);
		this.activity.progressDialog.show();
	}
}
