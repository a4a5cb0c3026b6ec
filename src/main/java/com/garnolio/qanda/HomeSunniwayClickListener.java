package com.garnolio.qanda;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the organisation's web page in the browser from the home screen.
 */
final class HomeSunniwayClickListener implements View.OnClickListener {
	static String organisationUrl = "http://garnolio.example/";

	final NewHomeActivity activity;

	HomeSunniwayClickListener(NewHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(organisationUrl));
		activity.startActivity(intent);
	}
}
