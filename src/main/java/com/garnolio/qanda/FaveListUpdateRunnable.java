/*
 * Binds the loaded favourites to the list screen: each map in activity.questions fills one
 * list_item row, its "qid" and "question" values going to the matching text views.
 */
package com.garnolio.qanda;

import android.widget.SimpleAdapter;

final class FaveListUpdateRunnable implements Runnable
{
	final FaveLoadTask task;
	
	FaveListUpdateRunnable(FaveLoadTask task)
	{
		this.task = task;
	}
	
	@Override
	public final void run()
	{
		/**
		 * Showing the loaded favourites in the ListView
		 * */
		this.task.activity.adapter = new SimpleAdapter(this.task.activity, this.task.activity.questions, R.layout.list_item,
				new String[]
					{
						"qid", "question"
					}, new int[]
					{
						R.id.qid, R.id.question
					});

		this.task.activity.setListAdapter(this.task.activity.adapter);
	}
}
