/*
 * Starts playback once the service's media player has finished preparing its stream, then shows a
 * long toast saying the stream is playing.
 */
package com.garnolio.qanda;

import android.media.MediaPlayer;
import android.widget.Toast;

final class LivePlayerListener implements MediaPlayer.OnPreparedListener {
	final LiveService service;

	LivePlayerListener(LiveService service) {
		this.service = service;
	}

	@Override
	public final void onPrepared(MediaPlayer mp) {
		service.player.start();
		Toast.makeText(service.getApplicationContext(),
				"Stream loaded! Now playing", Toast.LENGTH_LONG).show();
	}
}
