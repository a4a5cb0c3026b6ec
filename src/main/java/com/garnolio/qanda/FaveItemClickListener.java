/*
 * Opens the single-answer screen for a tapped favourite, reading the question id from the row and
 * passing it as the "qid" extra.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class FaveItemClickListener implements AdapterView.OnItemClickListener
{
	final FaveListActivity activity;
	
	FaveItemClickListener(FaveListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// The id comes from the row's view, where FaveListUpdateRunnable's adapter bound it from
		// the "qid" key.
		TextView qidText = (TextView) view.findViewById(R.id.qid);
		String qid = qidText.getText().toString();

		Log.i("id", qid);
		// Starting single answer activity
		Intent in = new Intent(activity.getApplicationContext(), SingleAnswerActivity.class);
		in.putExtra("qid", qid);
		activity.startActivity(in);
	}
}
