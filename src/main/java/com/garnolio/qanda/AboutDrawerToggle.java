package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.a;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle for the about screen. Both overrides only call the superclass.
 */
final class AboutDrawerToggle extends a
{
	final AboutActivity activity;
	
	AboutDrawerToggle(AboutActivity activity, Activity activity2, DrawerLayout dl)
	{
		super(activity2, dl);
		
		this.activity = activity;
	}
	
	@Override
	public final void a(View view)
	{
		super.a(view);
	}
	
	@Override
	public final void b(View view)
	{
		super.b(view);
	}
}
