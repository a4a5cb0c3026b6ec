/*
 * Plays a live audio stream in a started service. A start intent carrying START_PLAY and a url
 * creates a MediaPlayer, prepares it asynchronously and moves the service to the foreground with a
 * notification that reopens the live screen. The playing flag keeps a second start from building
 * another player. onDestroy releases the player and removes the notification.
 */
package com.garnolio.qanda;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import java.io.IOException;

public class LiveService extends Service {
	
	/**
	 * Notification id passed to startForeground; it must be nonzero.
	 */
	private static int NOTIFICATION_ID = 579;
	/**
	 * Intent extra key; a true value asks the service to start playback, as NewLiveActivity sets
	 * it.
	 */
	public static String EXTRA_START_PLAY = "START_PLAY";
	
	MediaPlayer player = null;
	String url;
	private boolean playing = false;

	@Override
	public IBinder onBind(Intent arg0) {
		// Returns null because the service is only started, never bound.
		return null;
	}
	
	@Override
	public void onDestroy(){
		// Only a service that began playback has a player and a foreground notification to remove.
		if (playing) {
			playing = false;
			if (player != null) {
				player.release();
				player = null;

			}
			stopForeground(true);
		}
	
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		
		// A sticky restart brings a null intent, with nothing to play.
		if (intent == null) {
			// A sticky restart delivers a null intent; returning here avoids reading extras from
			// it.
			return START_STICKY;
		}
		// url is read on every start, even one that does not begin playback.
		url = intent.getStringExtra("url");

		// Example: two play taps in a row; the first sets playing and builds the player, and the
		// second finds playing true and only updates url.
		if (intent.getBooleanExtra(EXTRA_START_PLAY, false) && !playing) {
			playing = true;

			//NOTIFY
			Intent notificationIntent = new Intent(this,
					NewLiveActivity.class);
			// Together these flags bring an existing live screen to the front instead of stacking
			// a new copy.
			notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
					| Intent.FLAG_ACTIVITY_SINGLE_TOP);
			PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
					notificationIntent, 0);

			String songTitle = "Live Q&A";
			String notificationText = "Playing stream....";

			// Build notification
			Notification notice = new NotificationCompat.Builder(getApplicationContext())
					.setContentTitle(songTitle)
					.setContentText(notificationText)
					.setSmallIcon(R.drawable.ic_launcher)
					.setContentIntent(pendingIntent)
					.build();

			Toast.makeText(getApplicationContext(),
					"Loading the stream....please wait a moment!",
					Toast.LENGTH_LONG).show();

			player = new MediaPlayer();
			
			try {
				player.setDataSource(url);
			} catch (IllegalArgumentException e1) {
				e1.printStackTrace();
			} catch (IllegalStateException e1) {
				e1.printStackTrace();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			// prepareAsync returns at once, so buffering does not block the main thread on which
			// onStartCommand runs.
			player.prepareAsync();
			player.setOnPreparedListener(new LivePlayerListener(this));
			// Running in the foreground with a visible notification makes the system less likely
			// to kill the service while it plays.
			startForeground(NOTIFICATION_ID, notice);

		}
			
		// START_STICKY lets the system recreate the service, and then it calls this method with a
		// null intent.
		return START_STICKY;
	}

}
