/*
 * Tests of moving between screens: HomeActivity's connectivity check, the home tiles, the drawer
 * opened from the home button, and the action-bar tabs that link pairs of screens. Every check
 * reads the next started intent from the activity's shadow. Drawer tests advance the main looper
 * frame by frame so the slide animation completes.
 */
package com.garnolio.qanda;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.ListView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * Consumes the next started intent, so each call sees only the newest navigation; it throws
	 * NullPointerException when nothing was started.
	 */
	static String started(Activity activity) {
		return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void startOnlineOpensHomeMenuAndFinishes() {
		// With Robolectric's default connectivity the device counts as online, so HomeActivity
		// forwards at once and finishes.
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(NewHomeActivity.class.getName(), started(home));
		assertTrue(home.isFinishing());
	}

	@Test
	public void startOfflineShowsDialogWhoseExitFinishes() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Clearing both Wi-Fi and mobile network info makes the device look offline.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("No Internet Connection", shadowOf(dialog).getTitle().toString());
		// The activity stays open behind the dialog until its positive button, Exit, is pressed.
		assertFalse(home.isFinishing());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// Runs the work the button click posted, which is where finish happens.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void homeTilesOpenTheirScreens() {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		// Parallel arrays: tile i must open screens[i].
		int[] tiles = { R.id.qa_db_image, R.id.listen_live_image, R.id.my_questions_image,
				R.id.about_help_image, R.id.hamidi_image };
		Class<?>[] screens = { QuestionsListActivity.class, NewLiveActivity.class, SendActivity.class,
				AboutActivity.class, PlaystreamActivity.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), started(home));
		}
		// This tile opens a browser VIEW intent for organisationUrl instead of an activity class.
		home.findViewById(R.id.garnolio_image).performClick();
		Intent web = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(HomeSunniwayClickListener.organisationUrl, web.getDataString());
	}

	/** Runs the frames of the drawer's slide; on a device each frame's draw calls computeScroll. */
	static void settle(DrawerLayout layout) {
		// 60 frames of 16 ms, about 960 ms in all, let the drawer's slide run to its end.
		for (int frame = 0; frame < 60; frame++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
			layout.computeScroll();
		}
	}

	@Test
	public void homeButtonTogglesDrawerAndRowsOpenScreensClosingIt() {
		NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class).setup().get();
		ListView drawer = (ListView) home.findViewById(R.id.left_drawer);
		DrawerLayout layout = (DrawerLayout) home.findViewById(R.id.drawer_layout);
		assertFalse(layout.isDrawerOpen(drawer));
		// Returning true means the activity handled the home button, which toggles the drawer.
		assertTrue(home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
		settle(layout);
		assertTrue(layout.isDrawerOpen(drawer));
		home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
		settle(layout);
		assertFalse(layout.isDrawerOpen(drawer));
		// The order must match NavigationHelper.menuTitles, because row i's label is checked
		// against menuTitles[i] and must open screens[i].
		Class<?>[] screens = { NewHomeActivity.class, NewLiveActivity.class, SendActivity.class,
				QuestionsListActivity.class, FaveListActivity.class, VerifyActivity.class, AboutActivity.class };
		for (int i = 0; i < screens.length; i++) {
			// Reopens the drawer on each pass, since each row click closes it again.
			home.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
			View row = drawer.getAdapter().getView(i, null, drawer);
			assertEquals(NavigationHelper.menuTitles[i], ((android.widget.TextView) row).getText());
			settle(layout);
			assertTrue(layout.isDrawerOpen(drawer));
			// Position and id are both i, and the click must start the row's screen and then close
			// the drawer.
			drawer.performItemClick(row, i, i);
			assertEquals(screens[i].getName(), started(home));
			settle(layout);
			assertFalse(layout.isDrawerOpen(drawer));
		}
	}

	@Test
	@SuppressWarnings("deprecation")
	public void tabOpensTheOtherScreenAndComingBackReselectsOwnTab() {
		// Each pair is a screen and the screen its other tab opens.
		Class<?>[][] pairs = { { NewLiveActivity.class, RecordingsActivity.class },
				{ RecordingsActivity.class, NewLiveActivity.class },
				{ SendActivity.class, VerifyActivity.class },
				{ MyQuestionsActivity.class, SendActivity.class },
				{ QuestionsListActivity.class, FaveListActivity.class },
				{ FaveListActivity.class, QuestionsListActivity.class } };
		for (Class<?>[] pair : pairs) {
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(
					pair[0].asSubclass(Activity.class)).setup();
			Activity screen = controller.get();
			ActionBar bar = ((ActionBarActivity) screen).getSupportActionBar();
			// own is the tab index of the screen itself, 0 or 1, so 1 - own picks the other tab.
			int own = bar.getSelectedNavigationIndex();
			// Setting up the screen selects its own tab, and that must not start anything.
			assertEquals(null, shadowOf(screen).getNextStartedActivity());
			bar.selectTab(bar.getTabAt(1 - own));
			assertEquals(pair[1].getName(), started(screen));
			// Brings the screen back through the full lifecycle. Resuming must reselect its own
			// tab without starting the other screen again.
			controller.pause().stop().restart().start().resume();
			assertEquals(own, bar.getSelectedNavigationIndex());
			assertEquals(null, shadowOf(screen).getNextStartedActivity());
		}
	}
}
