/*
 * Handles the Yes button of the favourite-delete confirmation by starting a FaveDeleteTask for the
 * chosen row.
 */
package com.garnolio.qanda;

import android.content.DialogInterface;

final class DeleteConfirmListener implements DialogInterface.OnClickListener
{
	final FaveItemLongClickListener listener;
	private final String qid;
	private final String question;
	
	DeleteConfirmListener(FaveItemLongClickListener listener, String qid, String question)
	{
		this.listener = listener;
		this.qid = qid;
		this.question = question;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// FaveDeleteTask deletes by index 0 and uses both entries to rebuild the map it removes
		// from the list.
		String[] array =
			{
				this.qid, this.question
			};
		new FaveDeleteTask(this.listener.activity).execute(array);
	}
}
