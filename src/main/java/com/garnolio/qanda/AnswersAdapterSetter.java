/*
 * Builds a list adapter over the activity's questions, which LoadAnswersTask fills, and sets it on
 * the activity's list view, mapping each entry's "qid" and "question" into the matching row views.
 */
package com.garnolio.qanda;

import android.graphics.Color;
import android.widget.SimpleAdapter;

final class AnswersAdapterSetter implements Runnable {
	final LoadAnswersTask task;

	AnswersAdapterSetter(LoadAnswersTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// The key and id arrays pair by position: "qid" goes into R.id.qid and "question" into
		// R.id.question.
		SimpleAdapter adapter = new SimpleAdapter(
				task.activity, task.activity.questions,
				R.layout.list_item, new String[] { "qid", "question"},
				new int[] { R.id.qid, R.id.question});
		// updating listview
		task.activity.setListAdapter(adapter);
		// A transparent hint keeps scrolling from showing a solid background.
		task.activity.getListView().setCacheColorHint(Color.TRANSPARENT);
	}
}
