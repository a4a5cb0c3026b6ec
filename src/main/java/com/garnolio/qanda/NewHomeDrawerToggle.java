package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Both overrides only call through to the superclass with the same argument and add no behaviour.
 */
final class NewHomeDrawerToggle extends android.support.v4.app.a {
	final NewHomeActivity activity;

	NewHomeDrawerToggle(NewHomeActivity activity, Activity activity2, DrawerLayout drawerLayout) {
		super(activity2, drawerLayout);
		this.activity = activity;
	}

	@Override
	public final void a(View drawerView) {
		super.a(drawerView);
	}

	@Override
	public final void b(View view) {
		super.b(view);
	}
}
