/*
 * Stand-in for the support library's action bar tab under the obfuscated name the app calls. It
 * wraps a framework android.app.ActionBar.Tab.
 */
package android.support.v7.app;

import android.app.FragmentTransaction;

@SuppressWarnings("deprecation")
public class c {

	final android.app.ActionBar.Tab tab;

	c(android.app.ActionBar.Tab tab) {
		this.tab = tab;
	}

	/** Sets the tab's text. */
	public final c a(CharSequence text) {
		tab.setText(text);
		return this;
	}

	/** Sets the listener told when this tab is selected. */
	public final c a(final d listener) {
		tab.setTabListener(new android.app.ActionBar.TabListener() {
			@Override
			public void onTabSelected(android.app.ActionBar.Tab selected, FragmentTransaction ft) {
				listener.a(c.this);
			}

			@Override
			public void onTabUnselected(android.app.ActionBar.Tab unselected, FragmentTransaction ft) {
			}

			@Override
			public void onTabReselected(android.app.ActionBar.Tab reselected, FragmentTransaction ft) {
			}
		});
		return this;
	}

	/** The tab's text. */
	public final CharSequence c() {
		return tab.getText();
	}
}
