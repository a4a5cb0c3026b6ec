/*
 * When its view is clicked, starts the question list screen from the home screen, using the
 * application context.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.view.View;

final class QuestionsButtonListener implements View.OnClickListener {
	final NewHomeActivity activity;

	QuestionsButtonListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(),
				QuestionsListActivity.class);
		activity.startActivity(intent);
	}
}
