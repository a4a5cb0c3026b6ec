/*
 * Binds the activity's searchResults maps to its list, showing each map's "qid" and "question"
 * values in the qid and question text views of list_item.
 */
package com.garnolio.qanda;

import android.widget.SimpleAdapter;

final class SearchResultsRunnable implements Runnable {
	final SearchTask task;

	SearchResultsRunnable(SearchTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Runs after SearchTask has filled searchResults, so the rows reflect that list as it
		// stands when this runs.
		@SuppressWarnings("unchecked")
		final SimpleAdapter adapter = new SimpleAdapter(
				task.activity,
				task.activity.searchResults,
				R.layout.list_item,
				new String[] { "qid", "question" },
				new int[] { R.id.qid, R.id.question });
		// Adding data into listview
		task.activity.setListAdapter(adapter);
	}
}
