/*
 * Robolectric tests of features that run on the device: favourites kept in the SQLite "fave"
 * table, deleting them through a long-press dialog, the foreground player service behind the live
 * stream, sending a question by email through a chooser, and the two WebView screens.
 * StandIns.start runs before each test, and the helpers seed the table and then poll with await
 * until background work has finished before anything is asserted.
 */
package com.garnolio.qanda;

import static com.garnolio.qanda.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
	/**
	 * Application from Robolectric's environment, used as the context for database helpers,
	 * intents and the shadow that records started and stopped services.
	 */
	Application app;

	@Before
	public void startServers() throws Exception {
		StandIns.start();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Opens a fresh FaveDbHelper on each call. The tests depend on rows written and read here
	 * being the same rows the screens show and save.
	 */
	SQLiteDatabase faves() {
		return new FaveDbHelper(app).getWritableDatabase();
	}

	/**
	 * Arguments alternate qid then question, so ("101", "A", "106", "B") inserts two rows; an odd
	 * count throws on the i + 1 index. Rows go in before the activity is built so its first load
	 * sees them, and loadedList waits until that load has set the adapter.
	 */
	FaveListActivity faveList(String... qidQuestionPairs) throws Exception {
		for (int i = 0; i < qidQuestionPairs.length; i += 2) {
			ContentValues row = new ContentValues();
			row.put("qid", qidQuestionPairs[i]);
			row.put("question", qidQuestionPairs[i + 1]);
			faves().insert("fave", null, row);
		}
		FaveListActivity list = Robolectric.buildActivity(FaveListActivity.class).setup().get();
		NetworkJobsTest.loadedList(list);
		return list;
	}

	@Test
	public void saveToFavouritesInsertsRowAndSaysSo() throws Exception {
		Intent open = new Intent(app, SingleAnswerActivity.class).putExtra("qid", "105");
		SingleAnswerActivity answer = Robolectric.buildActivity(SingleAnswerActivity.class, open).setup().get();
		// Waits for the question to arrive so there is something to save; the saved row's question
		// is checked at the end.
		await(() -> answer.questionText.length() > 0);
		answer.fave_answer(null);
		// The save runs behind a progress dialog. Once the dialog has closed, the insert and the
		// toast are done.
		await(() -> !answer.progressDialog.isShowing());
		assertEquals("The Q&A has been added to your favourites.", ShadowToast.getTextOfLatestToast());
		// Joining qid and question with '|' checks both columns in one string. stringForQuery
		// reads only the first row, so this also depends on the table holding just this one row.
		assertEquals("105|Is zakat due on savings held for a house deposit?",
				DatabaseUtils.stringForQuery(faves(), "SELECT qid || '|' || question FROM fave", null));
	}

	@Test
	public void favouritesListSavedRowsAndTapOpensAnswer() throws Exception {
		FaveListActivity list = faveList("101", "Is it permissible to pray while travelling on a plane?", "106",
				"What are the manners of visiting the sick?");
		assertEquals(2, list.getListView().getAdapter().getCount());
		// Position 1 is the second pair passed in, so the list keeps the order of insertion.
		assertEquals("What are the manners of visiting the sick?", NetworkJobsTest.question(list.getListView().getAdapter(), 1));
		NetworkJobsTest.assertOpensAnswer(NetworkJobsTest.tapRow(list, 1), "106");
	}

	/**
	 * Builds the row from the adapter and fires the long-click listener directly. The listener
	 * must return true (consumed) and raise the "Delete Question" dialog; button is an
	 * AlertDialog.BUTTON_* constant.
	 */
	static void longPressAndAnswer(FaveListActivity list, int position, int button) {
		ListView view = list.getListView();
		View row = view.getAdapter().getView(position, null, view);
		assertTrue(view.getOnItemLongClickListener().onItemLongClick(view, row, position, position));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Delete Question", shadowOf(dialog).getTitle().toString());
		dialog.getButton(button).performClick();
	}

	@Test
	public void longPressDeletesOnYesAndKeepsOnNo() throws Exception {
		FaveListActivity list = faveList("102", "How should a traveller shorten the prayers?", "103",
				"What breaks the fast during Ramadan?");
		longPressAndAnswer(list, 0, AlertDialog.BUTTON_NEGATIVE);
		// Runs any work the No button posted before the count is checked, so a deletion on the
		// wrong button would show up here.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list.getListView().getAdapter().getCount());
		longPressAndAnswer(list, 0, AlertDialog.BUTTON_POSITIVE);
		// After Yes the list reloads in the background, so the test polls until the count drops
		// from 2 to 1.
		await(() -> list.getListView().getAdapter().getCount() == 1);
		assertEquals("What breaks the fast during Ramadan?", NetworkJobsTest.question(list.getListView().getAdapter(), 0));
		// group_concat over the whole table gives "103" only if the 102 row is gone and no other
		// row remains.
		assertEquals("103", DatabaseUtils.stringForQuery(faves(), "SELECT group_concat(qid) FROM fave", null));
	}

	@Test
	public void playStartsForegroundPlayerOnceAndStopReleasesIt() throws Exception {
		NewLiveActivity live = Robolectric.buildActivity(NewLiveActivity.class).setup().get();
		// The stream URL is fetched in the background, and the media info below must be keyed on
		// it.
		await(() -> live.streamUrl.length() > 0);
		// Registers the URL with ShadowMediaPlayer: 60000 ms long with a 100 ms preparation delay.
		// Without it the shadow player has no media for that source.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(live.streamUrl), new ShadowMediaPlayer.MediaInfo(60000, 100));
		live.playStream(null);
		// playStream only requests the service. The test builds LiveService itself from the
		// captured intent, which carries the URL as "url".
		Intent play = shadowOf(app).getNextStartedService();
		assertEquals(live.streamUrl, play.getStringExtra("url"));
		ServiceController<LiveService> controller = Robolectric.buildService(LiveService.class, play).create().startCommand(0, 1);
		LiveService service = controller.get();
		Notification notice = shadowOf(service).getLastForegroundNotification();
		assertEquals("Live Q&A", shadowOf(notice).getContentTitle());
		assertEquals("Playing stream....", shadowOf(notice).getContentText());
		MediaPlayer player = service.player;
		assertFalse(player.isPlaying());
		// The player does not play until 200 ms of main-looper time pass, more than the 100 ms
		// preparation delay, so asynchronous preparation completes and playback and the toast
		// follow.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
		assertTrue(player.isPlaying());
		assertEquals("Stream loaded! Now playing", ShadowToast.getTextOfLatestToast());
		// A second start command must reuse the existing player and not create another.
		controller.startCommand(0, 2);
		assertSame(player, service.player);

		// stopStream only requests the stop. destroy() then releases the player to END, clears the
		// field, leaves the foreground and removes the notification.
		live.stopStream(null);
		assertEquals(LiveService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		controller.destroy();
		assertNull(service.player);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertTrue(shadowOf(service).isForegroundStopped());
		assertTrue(shadowOf(service).getNotificationShouldRemoved());

		// A sticky restart delivers a null intent; with no URL the service returns START_STICKY
		// and creates no player.
		LiveService restarted = Robolectric.buildService(LiveService.class).create().get();
		assertEquals(android.app.Service.START_STICKY, restarted.onStartCommand(null, 0, 1));
		assertNull(restarted.player);
	}

	@Test
	public void askSendsQuestionByEmailThroughChooser() {
		SendActivity ask = Robolectric.buildActivity(SendActivity.class).setup().get();
		((EditText) ask.findViewById(R.id.editText1)).setText("Is wudu needed again after sleeping?");
		ask.findViewById(R.id.button1).performClick();
		Intent chooser = shadowOf(ask).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("questions@qanda.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Question", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// The body is the typed text followed by a newline and the fixed signature line.
		assertEquals("Is wudu needed again after sleeping?\nSent from Live Q&A Android App", mail.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void helpLoadsTheBundledAboutPage() throws Exception {
		AboutActivity help = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertEquals("file:///android_asset/about.html", shadowOf((WebView) help.findViewById(R.id.webView1)).getLastLoadedUrl());
		try (InputStream page = app.getAssets().open("about.html")) {
			// With the "\A" delimiter the Scanner returns the whole asset as one token.
			assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("Favourites"));
		}
	}

	@Test
	public void showPlayerLoadsThePlayerMarkup() {
		PlaystreamActivity player = Robolectric.buildActivity(PlaystreamActivity.class).setup().get();
		WebView web = (WebView) player.findViewById(R.id.webView1);
		// The player screen loads inline markup with loadDataWithBaseURL rather than a URL, and
		// the test also requires JavaScript to be on.
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("spreaker.com/embed/player/standard"));
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}
}
