/*
 * Opens the about screen when the attached view is clicked, building the intent from the home
 * activity's application context and starting it from that activity.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.view.View;

final class NewHomeAboutClickListener implements View.OnClickListener {
	final NewHomeActivity activity;

	NewHomeAboutClickListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity.getApplicationContext(),
				AboutActivity.class);
		activity.startActivity(intent);
	}
}
