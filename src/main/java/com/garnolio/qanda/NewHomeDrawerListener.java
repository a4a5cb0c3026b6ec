/*
 * Handles taps in the navigation drawer of the home screen. The tapped row's position picks a
 * destination through NavigationHelper, then the drawer closes.
 */
package com.garnolio.qanda;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class NewHomeDrawerListener implements AdapterView.OnItemClickListener {
	final NewHomeActivity activity;
	private final DrawerLayout drawerLayout;
	private final ListView listView;

	NewHomeDrawerListener(NewHomeActivity activity,
			DrawerLayout drawerLayout, ListView listView) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		NavigationHelper.navigateTo(activity, position);
		// Closes the drawer list given to the constructor, not the parent view passed to this
		// callback.
		drawerLayout.closeDrawer(listView);
	}
}
