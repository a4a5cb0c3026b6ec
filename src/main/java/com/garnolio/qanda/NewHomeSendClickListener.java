/*
 * Opens the ask screen when the attached view is clicked, building the intent from the home
 * activity's application context and starting it from that activity.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.view.View;

final class NewHomeSendClickListener implements View.OnClickListener {
	final NewHomeActivity activity;

	NewHomeSendClickListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity.getApplicationContext(),
				SendActivity.class);
		activity.startActivity(intent);
	}
}
