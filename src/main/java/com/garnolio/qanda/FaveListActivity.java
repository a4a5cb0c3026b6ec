/*
 * Shows the user's favourite questions as a list under a two-tab action bar, with the shared side
 * drawer. onCreate builds the tabs, the drawer and its toggle. It then starts a background load
 * task and attaches click and long-click listeners to the list, each of which receives this
 * activity. Picking the Search tab opens the questions list screen. Returning to this screen
 * reselects My Favourites.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;

public class FaveListActivity extends ActionBarListActivity implements ActionBar.TabListener{
	
	private static String questionsUrl = "http://qanda.example/mobile/get_questions.php";
	ArrayList questions;
	ActionBarDrawerToggle drawerToggle;
	ProgressDialog progressDialog;
	ListAdapter adapter;
	Context context;
	JsonParser parser = new JsonParser();
	JSONArray jsonArray = null;
	
	@Override
	public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		String title = tab.getText().toString();
		// Only Search leads elsewhere; My Favourites is this screen, so selecting it does nothing.
		if (title.equals("Search")){
			Intent i = new Intent(getApplicationContext(), QuestionsListActivity.class);
			startActivity(i);
		}
	}

	@Override
	public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fave);
		
		context = this;
		
		ActionBar ab = getSupportActionBar();
		// tab navigation
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ActionBar.Tab t1 = ab.newTab().setText("Search").setTabListener(this);
		ab.addTab(t1, 0, false);
		
		ActionBar.Tab t2 = ab.newTab().setText("My Favourites").setTabListener(this);
		// My Favourites is added as the selected tab, which fires onTabSelected with a title the
		// method ignores, so no screen starts during onCreate.
		ab.addTab(t2, 1, true);
		
		
		// This adapter is a local variable for the drawer list; the adapter field is not assigned
		// here.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		
		// A transparent cache colour hint turns off the solid scrolling cache colour, so the list
		// background does not flash while scrolling.
		getListView().setCacheColorHint(Color.TRANSPARENT);
		drawerList.setCacheColorHint(Color.TRANSPARENT);
		
		drawerList.setAdapter(adapter);
		drawerList.setOnItemClickListener(new FaveListDrawerItemListener(this, drawerLayout, drawerList));
		
		
		drawerToggle = new FaveListDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);

		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		
		// questions is created before the load task starts.
		questions = new ArrayList();
		
		ListView lv = getListView();
		// execute returns at once; the load runs in the background while onCreate goes on to
		// attach the listeners.
		new FaveLoadTask(this).execute();
		
		lv.setOnItemClickListener(new FaveItemClickListener(this));

		lv.setLongClickable(true);
		// Long clicks are turned on explicitly so the long-click listener receives them.
		lv.setOnItemLongClickListener(new FaveItemLongClickListener(this));
		
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		ActionBar actionBar = getSupportActionBar();
		// Index 1 is My Favourites; choosing Search left Search selected, so the tab is set back
		// on return.
		actionBar.setSelectedNavigationItem(1);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle handles the home/up press for the drawer; other items go to the default
		// handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Synced after creation so the drawer indicator matches the drawer's open state.
		drawerToggle.syncState();
	}
	
}
