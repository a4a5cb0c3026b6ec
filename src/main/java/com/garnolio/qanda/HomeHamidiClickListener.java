/*
 * Click listener for a home-screen tile: each click builds an explicit intent for
 * PlaystreamActivity from the application context and starts it through the stored
 * NewHomeActivity.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.view.View;

/**
 * Opens PlaystreamActivity, the show's embedded player, from the home screen.
 */
final class HomeHamidiClickListener implements View.OnClickListener {
	final NewHomeActivity activity;

	HomeHamidiClickListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(activity.getApplicationContext(),
				PlaystreamActivity.class);
		activity.startActivity(intent);
	}
}
