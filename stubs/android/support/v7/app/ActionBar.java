/*
 * Stand-in for the support library's ActionBar under the obfuscated names the app calls. Each
 * member does its work on the framework's android.app.ActionBar.
 */
package android.support.v7.app;

@SuppressWarnings("deprecation")
public class ActionBar {

	public static final int NAVIGATION_MODE_TABS = android.app.ActionBar.NAVIGATION_MODE_TABS;

	private final android.app.ActionBar bar;

	ActionBar(android.app.ActionBar bar) {
		this.bar = bar;
	}

	/** Shows the home button as "up". */
	public final void a(boolean showHomeAsUp) {
		bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
	}

	/** Makes the home button clickable. */
	public final void b(boolean enabled) {
		bar.setHomeButtonEnabled(enabled);
	}

	/** Sets the navigation mode, such as NAVIGATION_MODE_TABS. */
	public final void b(int mode) {
		bar.setNavigationMode(mode);
	}

	/** A new tab, not yet added. */
	public final c b() {
		return new c(bar.newTab());
	}

	/** Adds a tab at a position, selecting it when asked. */
	public final void a(c tab, int position, boolean selected) {
		bar.addTab(tab.tab, position, selected);
	}

	/** Selects the tab at a position. */
	public final void a(int position) {
		bar.setSelectedNavigationItem(position);
	}
}
