/*
 * Stand-in for the support library's ActionBarActivity under the name the app calls. It is a plain
 * framework Activity; f() hands out the action bar, wrapped as the ActionBar stand-in.
 */
package android.support.v7.app;

import android.app.Activity;

public class ActionBarActivity extends Activity {

	private ActionBar actionBar;

	public final ActionBar f() {
		if (actionBar == null) {
			actionBar = new ActionBar(getActionBar());
		}
		return actionBar;
	}
}
