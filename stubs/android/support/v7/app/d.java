/*
 * Stand-in for the support library's tab listener under the obfuscated name the app implements.
 */
package android.support.v7.app;

public interface d {

	/** Called when the tab is selected. */
	void a(c tab);
}
