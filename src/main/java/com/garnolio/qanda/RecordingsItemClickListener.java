/*
 * Plays a tapped recording by sending an ACTION_VIEW intent with that recording's Uri and an audio
 * type.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class RecordingsItemClickListener implements AdapterView.OnItemClickListener
{
	final RecordingsActivity activity;
	
	RecordingsItemClickListener(RecordingsActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(android.content.Intent.ACTION_VIEW);
		// Row positions match items because RecordingsLoadTask adds each name and its Uri
		// together.
		Uri data = (Uri) activity.items.get(position);
		intent.setDataAndType(data, "audio/*");
		activity.startActivity(intent);
	}
}
