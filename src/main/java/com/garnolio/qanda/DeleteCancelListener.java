/*
 * Handles the No button of the favourite-delete confirmation; tapping it leaves the stored
 * favourite and the list untouched.
 */
package com.garnolio.qanda;

import android.content.DialogInterface;

final class DeleteCancelListener implements DialogInterface.OnClickListener
{
	final FaveItemLongClickListener listener;
	
	DeleteCancelListener(FaveItemLongClickListener listener)
	{
		this.listener = listener;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Nothing to do; the dialog simply closes.
	}
}
