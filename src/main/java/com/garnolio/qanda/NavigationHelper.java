/*
 * Holds the drawer menu titles and turns a menu position into a screen launch; both drawer
 * listeners call navigateTo with the tapped row's position.
 */
package com.garnolio.qanda;

import android.content.Context;
import android.content.Intent;

public final class NavigationHelper {
	/**
	 * Each title's index is the case navigateTo handles for it. For example, position 3, "Search
	 * Database", opens QuestionsListActivity.
	 */
	public static String[] menuTitles = new String[] { "Home",
		"Live", "Ask Question", "Search Database", "Favourites",
		"My Questions", "Help" };
	
	public static void navigateTo(Context context, int i) {
		Intent intent = null;
		switch(i) {
			case 0: intent = new Intent(context,NewHomeActivity.class); break;
			case 1: intent = new Intent(context,NewLiveActivity.class); break;
			case 2: intent = new Intent(context,SendActivity.class); break;
			case 3: intent = new Intent(context,QuestionsListActivity.class); break;
			case 4: intent = new Intent(context,FaveListActivity.class); break;
			case 5: intent = new Intent(context,VerifyActivity.class); break;
			case 6: intent = new Intent(context,AboutActivity.class); break;
		}
		// The intent is set only by a matching case, so only positions 0 to 6 pick a screen.
		context.startActivity(intent);
	}
}
