/*
 * Sends the question typed on the send screen through whichever mail app the user picks: a send
 * intent carries a fixed recipient, the subject "Question", and the typed text followed by an app
 * signature line.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

final class SendEmailClickListener implements View.OnClickListener
{
	final SendActivity activity;
	
	SendEmailClickListener(SendActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v)
	{
		Intent i = new Intent(Intent.ACTION_SEND);
		EditText text = (EditText) this.activity.findViewById(R.id.editText1);
		text.setHint("Enter your question/request here");
		i.setType("plain/text");
		i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "questions@qanda.example" });
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, "Question");
		i.putExtra(android.content.Intent.EXTRA_TEXT, text.getText().toString() + "\nSent from Live Q&A Android App");
		this.activity.startActivity(Intent.createChooser(i, "Send mail..."));
	}

}
