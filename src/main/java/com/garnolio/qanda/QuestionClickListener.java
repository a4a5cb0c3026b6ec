/*
 * Opens the answer screen for a tapped question and passes its id along as the "qid" extra.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class QuestionClickListener implements AdapterView.OnItemClickListener {
	final MyQuestionsActivity activity;

	QuestionClickListener(MyQuestionsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The id comes from the row's qid text view, which the adapter filled from that entry's
		// "qid" value, not from position or id.
		TextView qidText = (TextView) view.findViewById(R.id.qid);
		String qid = qidText.getText().toString();
		Log.i("id", qid);
		Intent intent = new Intent(
				activity.getApplicationContext(),
				SingleAnswerActivity.class);
		intent.putExtra("qid", qid);
		activity.startActivity(intent);
	}
}
