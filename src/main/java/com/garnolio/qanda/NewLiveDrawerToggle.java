package com.garnolio.qanda;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

/**
 * Both overrides only delegate to super, so all toggle behaviour comes from the base class a.
 */
final class NewLiveDrawerToggle extends android.support.v4.app.a {
	final NewLiveActivity activity;

	NewLiveDrawerToggle(NewLiveActivity activity, Activity activity2, DrawerLayout drawerLayout) {
		super(activity2, drawerLayout);
		this.activity = activity;

	}

	@Override
	public final void a(View view) {
		super.a(view);
	}

	@Override
	public final void b(View view) {
		super.b(view);
	}
}
