package com.garnolio.qanda;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * Handles drawer row clicks on the About screen.
 */
final class AboutDrawerItemListener implements ListView.OnItemClickListener {
	final AboutActivity activity;
	private final DrawerLayout drawerLayout;
	private final ListView listView;

	AboutDrawerItemListener(AboutActivity activity, DrawerLayout drawerLayout, ListView listView) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.listView = listView;
	}

	@Override
	public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		// Position is the row index in the adapter built from NavigationHelper.menuTitles. After
		// navigating, the drawer is closed.
		NavigationHelper.navigateTo(activity, position);
		drawerLayout.closeDrawer(listView);
	}
}
