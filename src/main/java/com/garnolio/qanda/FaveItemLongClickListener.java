package com.garnolio.qanda;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * On a long press of a favourite, asks the user to confirm deletion and hands the row's question
 * id and text to the Yes listener.
 */
final class FaveItemLongClickListener implements AdapterView.OnItemLongClickListener
{
	final FaveListActivity activity;
	
	FaveItemLongClickListener(FaveListActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Both values come from the row's text views, which the list adapter fills from the "qid"
		// and "question" map keys.
		TextView textView = (TextView) view.findViewById(R.id.qid);
		String qid = textView.getText().toString();
		textView = (TextView) view.findViewById(R.id.question);
		String question = textView.getText().toString();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.context);
		alertDialogBuilder.setTitle("Delete Question");
		alertDialogBuilder.setMessage("Are you sure you want to delete this question from your favourites?");
		alertDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this, qid, question));
		alertDialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
		alertDialogBuilder.show();
		// Returning true consumes the long press, so the item click listener does not also open
		// the answer.
		return true;
	}
}
