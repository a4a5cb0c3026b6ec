package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.app.a;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Drawer toggle for the single answer screen. Both overrides only call the superclass and add
 * nothing.
 */
final class SingleAnswerDrawerToggle extends a
{
	final SingleAnswerActivity activity;
	
	SingleAnswerDrawerToggle(SingleAnswerActivity activity, Activity activity2, DrawerLayout dl)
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
