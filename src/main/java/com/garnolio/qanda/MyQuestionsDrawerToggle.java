/*
 * Ties the action bar's drawer icon to the drawer layout, using the drawer icon and the open and
 * close description strings. The opened and closed callbacks do nothing beyond the base class.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class MyQuestionsDrawerToggle extends ActionBarDrawerToggle {
	final MyQuestionsActivity activity;

	MyQuestionsDrawerToggle(MyQuestionsActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
		// The base toggle gets hostActivity; activity is only stored in the field.
		super(hostActivity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		this.activity = activity;
	}

	@Override
	public final void onDrawerOpened(View drawerView) {
		super.onDrawerOpened(drawerView);
	}

	@Override
	public final void onDrawerClosed(View view) {
		super.onDrawerClosed(view);
	}
}
