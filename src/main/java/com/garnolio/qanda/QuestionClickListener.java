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
		// The question id comes from the row's qid TextView, which AnswersAdapterSetter fills from
		// the "qid" map key.
		TextView qid = (TextView) view.findViewById(R.id.qid);
		String pid = qid.getText().toString();
		Log.i("id", pid);
		Intent inte = new Intent(
				activity.getApplicationContext(),
				SingleAnswerActivity.class);
		inte.putExtra("qid", pid);
		activity.startActivity(inte);
	}
}
