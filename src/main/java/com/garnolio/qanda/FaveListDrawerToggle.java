/*
 * Connects the favourites screen's navigation drawer to the action bar icon with the shared drawer
 * image and open and close strings; both drawer callbacks simply defer to the base toggle.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

final class FaveListDrawerToggle extends ActionBarDrawerToggle
{
	final FaveListActivity activity;
	
	FaveListDrawerToggle(FaveListActivity activity, Activity hostActivity, DrawerLayout drawerLayout)
	{
		super(hostActivity, drawerLayout, R.drawable.ic_drawer, R.string.drawer_open, R.string.drawer_close);
		
		this.activity = activity;
	}
	
	@Override
	public final void onDrawerOpened(View drawerView)
	{
		super.onDrawerOpened(drawerView);
	}

	@Override
	public final void onDrawerClosed(View drawerView)
	{	
		super.onDrawerClosed(drawerView);
	}
}
