/*
 * Handles taps in the recordings screen's navigation drawer: the row position and this activity go
 * to NavigationHelper.navigateTo, after which the drawer holding the tapped list is closed.
 */
package com.garnolio.qanda;

import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

final class RecordingsDrawerItemListener implements AdapterView.OnItemClickListener
{
	private final DrawerLayout drawerLayout;
	private final ListView listView;
	final RecordingsActivity activity;
	
	RecordingsDrawerItemListener(RecordingsActivity activity, DrawerLayout drawerLayout, ListView listView)
	{
		this.activity = activity;
		this.drawerLayout = drawerLayout;
		this.listView = listView;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NavigationHelper.navigateTo(this.activity, position);
		this.drawerLayout.closeDrawer(this.listView);
	}
}
