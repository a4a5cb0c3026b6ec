package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.a;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle for the recordings screen. Both overrides only call the superclass and add no
 * behaviour.
 */
final class RecordingsDrawerToggle extends a
{
	final RecordingsActivity activity;
	
	RecordingsDrawerToggle(RecordingsActivity activity, Activity activity2, DrawerLayout dl)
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
