/*
 * Dialog button handler on the home screen that finishes the home activity when the button is
 * clicked.
 */
package com.garnolio.qanda;

import android.content.DialogInterface;

final class HomeCloseListener implements DialogInterface.OnClickListener
{
	final HomeActivity activity;
	
	HomeCloseListener(HomeActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		this.activity.finish();
	}
}
