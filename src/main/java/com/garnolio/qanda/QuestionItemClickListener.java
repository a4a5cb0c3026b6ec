/*
 * Opens the answer screen for a tapped question row. It reads the question id from the row's qid
 * text view, which the search results adapter fills, and passes it to SingleAnswerActivity as the
 * "qid" extra.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class QuestionItemClickListener implements AdapterView.OnItemClickListener {
	final QuestionsListActivity activity;

	QuestionItemClickListener(QuestionsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// getting values from selected ListItem
		final String question_id = ((TextView) view.findViewById(R.id.qid)).getText()
				.toString();
		Log.i("id", question_id);
		// Starting new intent
		final Intent in = new Intent(activity.getApplicationContext(),
				SingleAnswerActivity.class);

		// SingleAnswerActivity reads this key in onCreate, so the key must match on both ends.
		in.putExtra("qid", question_id);
		activity.startActivity(in);
	}

}
