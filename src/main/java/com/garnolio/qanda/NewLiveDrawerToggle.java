/*
 * Links the live screen's navigation drawer to the action bar home button, giving the support
 * toggle the drawer icon and the open and close description strings.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Both overrides only delegate to super, so all toggle behaviour comes from ActionBarDrawerToggle.
 */
final class NewLiveDrawerToggle extends ActionBarDrawerToggle {
	final NewLiveActivity activity;

	NewLiveDrawerToggle(NewLiveActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
		// The host activity supplies the action bar whose home icon this toggle drives, and the
		// live activity is stored on its own in the activity field.
		super(hostActivity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		this.activity = activity;

	}

	@Override
	public final void onDrawerOpened(View view) {
		super.onDrawerOpened(view);
	}

	@Override
	public final void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
	}
}
