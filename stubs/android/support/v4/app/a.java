/*
 * Stand-in for the support library's ActionBarDrawerToggle under the obfuscated names the app
 * calls. The action bar's home button opens and closes the drawer, and the home button's
 * description says which it will do.
 */
package android.support.v4.app;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;

public class a {

	private final Activity activity;
	private final DrawerLayout drawerLayout;

	public a(Activity activity, DrawerLayout drawerLayout) {
		this.activity = activity;
		this.drawerLayout = drawerLayout;
	}

	/** The drawer has opened. */
	public void a(View drawerView) {
		a();
	}

	/** The drawer has closed. */
	public void b(View drawerView) {
		a();
	}

	/** True when the item was the home button, which then opened or closed the drawer. */
	public boolean a(MenuItem item) {
		View drawer = drawerLayout.findDrawer();
		if (item.getItemId() != android.R.id.home || drawer == null) {
			return false;
		}
		if (drawerLayout.isDrawerOpen(drawer)) {
			drawerLayout.d(drawer);
		} else {
			drawerLayout.openDrawer(drawer);
		}
		return true;
	}

	/** Brings the home button's description in line with the drawer's state. */
	public void a() {
		View drawer = drawerLayout.findDrawer();
		if (drawer != null && activity.getActionBar() != null) {
			activity.getActionBar().setHomeActionContentDescription(
					drawerLayout.isDrawerOpen(drawer) ? "Close navigation" : "Open navigation");
		}
	}
}
