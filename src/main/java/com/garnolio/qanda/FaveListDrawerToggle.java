package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.a;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle for the favourites screen. Both overrides only call the superclass.
 */
final class FaveListDrawerToggle extends a
{
	final FaveListActivity activity;
	
	FaveListDrawerToggle(FaveListActivity activity, Activity activity2, DrawerLayout dl)
	{
		super(activity2, dl);
		
		this.activity = activity;
	}
	
	@Override
	public final void a(View drawerView)
	{
		super.a(drawerView);
	}

	@Override
	public final void b(View drawerView)
	{	
		super.b(drawerView);
	}
}
