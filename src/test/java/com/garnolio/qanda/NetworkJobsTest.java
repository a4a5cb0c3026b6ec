/*
 * Tests of screens that fetch JSON over HTTP after StandIns.start: live status, recordings,
 * question search, a single answer, a user's own questions, request failures, and the
 * ExecuteRequest service reporting through RestResultReceiver. The static helpers are shared with
 * other tests: loadedList waits for a screen's adapter, tapRow clicks a row and returns the intent
 * it started, and assertOpensAnswer checks that intent's target and qid.
 */
package com.garnolio.qanda;

import static com.garnolio.qanda.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkJobsTest {

	@Before
	public void startServers() throws Exception {
		StandIns.start();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * The adapter stays null until the background load sets it. A caller starting a second load
	 * must null it first, as submit does, or this returns the old list.
	 */
	static ListAdapter loadedList(ActionBarListActivity activity) throws InterruptedException {
		await(() -> activity.getListView().getAdapter() != null);
		return activity.getListView().getAdapter();
	}

	/**
	 * Builds the row through the adapter, so no laid-out child view is needed. The returned intent
	 * is consumed, and it is null if the tap started nothing.
	 */
	static Intent tapRow(ActionBarListActivity activity, int position) {
		ListView list = activity.getListView();
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	static void assertOpensAnswer(Intent intent, String qid) {
		assertEquals(SingleAnswerActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(qid, intent.getStringExtra("qid"));
	}

	@Test
	public void liveStatusFollowsNewestEpisodeAndRefreshReloads() throws Exception {
		// Appends an episode of type LIVE to the served data file; the screen must treat this
		// newest episode as on air.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(StandIns.DATA), "UTF-8"));
		data.getJSONArray("episodes").put(new JSONObject().put("user_id", 5958060).put("episode_id", 48211099)
				.put("type", "LIVE").put("title", "Live Q&A - Visiting the sick").put("published_at", "2026-12-18 19:00:00"));
		// Writes the file before the screen is built, so its first load sees the LIVE episode.
		Files.write(StandIns.DATA, data.toString().getBytes("UTF-8"));
		NewLiveActivity live;
		try {
			live = Robolectric.buildActivity(NewLiveActivity.class).setup().get();
			await(() -> text(live, R.id.session_title).length() > 0);
		} finally {
			// Restores the data even if the wait fails, so other tests see the original file. The
			// refresh below then reads the restored data and falls back to OFF-AIR and the latest
			// recording.
			StandIns.resetData();
		}
		assertEquals("Current Status: ON-AIR - LIVE", text(live, R.id.current_status));
		assertEquals("Live Now: Live Q&A - Visiting the sick", text(live, R.id.session_title));
		// The stream URL embeds the new episode's episode_id, 48211099.
		assertEquals("http://api.spreaker.com/listen/episode/48211099/shoutcast", live.streamUrl);
		live.refreshStream(null);
		await(() -> text(live, R.id.current_status).equals("Current Status: OFF-AIR"));
		assertEquals("Latest Recording: Live Q&A - Zakat on savings", text(live, R.id.session_title));
	}

	@Test
	public void recordingsListSessionsAndTapPlaysAudio() throws Exception {
		RecordingsActivity recordings = Robolectric.buildActivity(RecordingsActivity.class).setup().get();
		ListAdapter list = loadedList(recordings);
		assertEquals(3, list.getCount());
		// Items of this list are plain title strings, not maps.
		assertEquals("Session 13 - Fasting and charity", list.getItem(1));
		Intent play = tapRow(recordings, 1);
		assertEquals(Intent.ACTION_VIEW, play.getAction());
		assertEquals("http://recordings.example/sessions/2026-12-04.mp3", play.getDataString());
		assertEquals("audio/*", play.getType());
	}

	/**
	 * Clears the adapter first so loadedList waits for this search's result and not the previous
	 * one.
	 */
	static void submit(QuestionsListActivity screen, String term, boolean anyWord) {
		screen.getListView().setAdapter(null);
		((TextView) screen.findViewById(R.id.searchText)).setText(term);
		((CheckBox) screen.findViewById(R.id.checkBox1)).setChecked(anyWord);
		screen.findViewById(R.id.searchButton).performClick();
	}

	static ListAdapter search(QuestionsListActivity screen, String term, boolean anyWord) throws Exception {
		submit(screen, term, anyWord);
		return loadedList(screen);
	}

	/**
	 * Search and favourites adapters hold maps, and the question text sits under "question".
	 */
	static String question(ListAdapter list, int position) {
		return (String) ((Map<?, ?>) list.getItem(position)).get("question");
	}

	@Test
	public void searchByPhraseOrAnyWordAndTapOpensAnswer() throws Exception {
		QuestionsListActivity screen = Robolectric.buildActivity(QuestionsListActivity.class).setup().get();
		// Without the any-word box the term is matched as one phrase. "prayer travelling" finds
		// nothing, while "while travelling" finds one question and "fast charity" as any word
		// finds two.
		assertEquals(0, search(screen, "prayer travelling", false).getCount());
		ListAdapter exact = search(screen, "while travelling", false);
		assertEquals(1, exact.getCount());
		assertEquals("Is it permissible to pray while travelling on a plane?", question(exact, 0));
		ListAdapter anyWord = search(screen, "fast charity", true);
		assertEquals(2, anyWord.getCount());
		assertEquals("Can charity be given on behalf of a parent who has passed away?", question(anyWord, 1));
		assertOpensAnswer(tapRow(screen, 1), "104");

		// A one-letter term is refused before any request is made: a toast appears and the adapter
		// stays null.
		submit(screen, "f", false);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Please enter some text!", ShadowToast.getTextOfLatestToast());
		assertNull(screen.getListView().getAdapter());
	}

	@Test
	public void failedRequestGivesNullAndScreensCloseTheirDialogs() throws Exception {
		List<BasicNameValuePair> params = new ArrayList<>();
		params.add(new BasicNameValuePair("searchterm", "fast"));
		// Nothing listens on port 1, so the request fails and makeHttpRequest returns null.
		assertNull(new JsonParser().makeHttpRequest("http://localhost:1/mobile/get_questions.php", "POST", new ArrayList<>(params)));
		// Saves the three static URLs, points them all at the dead port, and restores them in
		// finally so later tests are unaffected.
		String[] urls = { QuestionsListActivity.questionsUrl, MyQuestionsActivity.questionsUrl, SingleAnswerActivity.answerUrl };
		QuestionsListActivity.questionsUrl = MyQuestionsActivity.questionsUrl = SingleAnswerActivity.answerUrl = "http://localhost:1/mobile/";
		try {
			QuestionsListActivity screen = Robolectric.buildActivity(QuestionsListActivity.class).setup().get();
			// A failed search still ends with an empty list and the progress dialog closed.
			assertEquals(0, search(screen, "fast", false).getCount());
			assertFalse(screen.progressDialog.isShowing());
			assertEquals(0, loadedList(Robolectric.buildActivity(MyQuestionsActivity.class).setup().get()).getCount());
			Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleAnswerActivity.class).putExtra("qid", "103");
			SingleAnswerActivity answer = Robolectric.buildActivity(SingleAnswerActivity.class, open).setup().get();
			await(() -> !answer.progressDialog.isShowing());
			assertEquals("The answer could not be loaded. Please try again.", ShadowToast.getTextOfLatestToast());
			// A failed answer load shows a toast and leaves the answer URL empty.
			assertEquals("", text(answer, R.id.answer_url));
		} finally {
			QuestionsListActivity.questionsUrl = urls[0];
			MyQuestionsActivity.questionsUrl = urls[1];
			SingleAnswerActivity.answerUrl = urls[2];
		}
	}

	@Test
	public void singleAnswerShowsAndCopiesSharesPlays() throws Exception {
		Intent open = new Intent(RuntimeEnvironment.getApplication(), SingleAnswerActivity.class).putExtra("qid", "103");
		SingleAnswerActivity answer = Robolectric.buildActivity(SingleAnswerActivity.class, open).setup().get();
		await(() -> text(answer, R.id.answer_url).length() > 0);
		// Question and answer URL joined by a newline. Copy, share and the two text views must all
		// carry this same string.
		String both = "What breaks the fast during Ramadan?\nhttp://recordings.example/answers/103.mp3";
		assertEquals(both, text(answer, R.id.question_text) + "\n" + text(answer, R.id.answer_url));

		answer.copy_answer(null);
		ClipboardManager clipboard = (ClipboardManager) answer.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals(both, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

		answer.social_share(null);
		Intent chooser = shadowOf(answer).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(both, share.getStringExtra(Intent.EXTRA_TEXT));

		answer.play_answer(null);
		Intent play = shadowOf(answer).getNextStartedActivity();
		assertEquals("http://recordings.example/answers/103.mp3", play.getDataString());
		assertEquals("audio/*", play.getType());
	}

	@Test
	public void myQuestionsListsOnlyTheVerifiedEmailsQuestions() throws Exception {
		// The saved email selects which questions the server returns; for this address there are
		// two.
		RuntimeEnvironment.getApplication().getSharedPreferences("verification", 0).edit()
				.putString("email", "yusuf@mail.example").commit();
		MyQuestionsActivity mine = Robolectric.buildActivity(MyQuestionsActivity.class).setup().get();
		ListAdapter list = loadedList(mine);
		assertEquals(2, list.getCount());
		assertEquals("What breaks the fast during Ramadan?", question(list, 0));
		assertOpensAnswer(tapRow(mine, 1), "104");
	}

	/**
	 * Writes name then value, the order CREATOR reads them. setDataPosition(0) rewinds the parcel
	 * so reading starts at the first string.
	 */
	static ParcelableNameValuePair pair(String name, String value) {
		Parcel parcel = Parcel.obtain();
		parcel.writeString(name);
		parcel.writeString(value);
		parcel.setDataPosition(0);
		return (ParcelableNameValuePair) ParcelableNameValuePair.CREATOR.createFromParcel(parcel);
	}

	@Test
	public void executeRequestHandsReplyToHandlerWithMethodAsResultCode() throws Exception {
		List<Message> replies = new ArrayList<>();
		List<Integer> codes = new ArrayList<>();
		// Records each resultCode and then lets the parent post message 0 carrying the result
		// string.
		RestResultReceiver receiver = new RestResultReceiver() {
			@Override
			protected void onReceiveResult(int resultCode, Bundle resultData) {
				codes.add(resultCode);
				super.onReceiveResult(resultCode, resultData);
			}
		};
		// The holder must be in place before any result arrives, since onReceiveResult reads it.
		receiver.holder = new HandlerHolder();
		receiver.holder.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				// Copies the message, because the original is recycled once handleMessage returns.
				replies.add(Message.obtain(message));
			}
		};
		ArrayList<ParcelableNameValuePair> headers = new ArrayList<>();
		headers.add(pair("Accept", "application/json"));
		ArrayList<ParcelableNameValuePair> get = new ArrayList<>();
		get.add(pair("qid", "105"));
		ArrayList<ParcelableNameValuePair> post = new ArrayList<>();
		post.add(pair("searchterm", "visiting the sick"));
		post.add(pair("exactsearch", "true"));
		// Each row holds the URL, the method code (1 with GET-style params, 2 with search params
		// here), the params, and the expected first qid. null marks the dead port, whose reply
		// carries no result string.
		Object[][] requests = { { SingleAnswerActivity.answerUrl, 1, get, "105" }, { QuestionsListActivity.questionsUrl, 2, post, "106" },
				{ "http://localhost:1/mobile/", 2, post, null } };
		for (Object[] request : requests) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExecuteRequest.class)
					.putExtra("url", (String) request[0]).putExtra("method", (int) request[1])
					.putParcelableArrayListExtra("params", (ArrayList<ParcelableNameValuePair>) request[2])
					.putParcelableArrayListExtra("headers", headers).putExtra("receiver", receiver);
			// Clears before each request so await waits for this reply and not an earlier one.
			replies.clear();
			Robolectric.buildService(ExecuteRequest.class, intent).create().startCommand(0, 1);
			await(() -> !replies.isEmpty());
			assertEquals(0, replies.get(0).what);
			// The service reports the request's method code as the resultCode.
			assertEquals(request[1], codes.get(codes.size() - 1));
			if (request[3] == null) {
				assertNull(replies.get(0).obj);
				continue;
			}
			JSONObject reply = new JSONObject((String) replies.get(0).obj);
			// An answer reply holds its rows under "answer" and a search reply under "answers",
			// and the first row's qid is checked.
			assertEquals(request[3], reply.optJSONArray(reply.has("answer") ? "answer" : "answers").getJSONObject(0).getString("qid"));
		}
	}
}
