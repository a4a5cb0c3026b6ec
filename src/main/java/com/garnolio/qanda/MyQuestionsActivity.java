/*
 * Lists the questions sent from the email address kept in the "verification" preferences. onCreate
 * reuses the favourites layout and adds Ask and My Questions tabs, the shared drawer and its
 * toggle. It shows a note naming the email, then starts a load task with that email and sets a
 * click listener on the list. Picking Ask opens the send screen; returning reselects My Questions.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;

public class MyQuestionsActivity extends ActionBarListActivity implements ActionBar.TabListener{
	
	static String questionsUrl = "http://qanda.example/mobile/get_my_questions.php";
	ActionBarDrawerToggle drawerToggle;
	ProgressDialog progressDialog;
	JsonParser parser = new JsonParser();
	JSONArray jsonArray = null;
	ArrayList questions;
	
	@Override
	public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		String title = tab.getText().toString();
		// Only Ask navigates away; My Questions is this screen.
		if (title.equals("Ask")){
			Intent i = new Intent(getApplicationContext(), SendActivity.class);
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
		// This is the same layout as the favourites screen; this screen also makes its myqNote
		// view visible.
		setContentView(R.layout.fave);
		
		ActionBar ab = getSupportActionBar();
		// tab navigation
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ActionBar.Tab t1 = ab.newTab().setText("Ask").setTabListener(this);
		ab.addTab(t1, 0, false);
		
		ActionBar.Tab t2 = ab.newTab().setText("My Questions").setTabListener(this);
		// Adding My Questions as selected fires onTabSelected with a title the method ignores, so
		// onCreate does not navigate.
		ab.addTab(t2, 1, true);
		
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		// A transparent cache colour hint stops the drawer list from flashing a solid colour while
		// scrolling.
		drawerList.setCacheColorHint(Color.TRANSPARENT);
		// The drawer shows NavigationHelper.menuTitles, one row layout per title.
		drawerList.setAdapter(adapter);
		
		drawerList.setOnItemClickListener(new MyQuestionsDrawerListener(this, drawerLayout, drawerList));
		
		
		drawerToggle = new MyQuestionsDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);

		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		
		TextView tv = (TextView)findViewById(R.id.myqNote);
		tv.setVisibility(View.VISIBLE);
		
		questions = new ArrayList();
		
		ListView lv = getListView();
		
		SharedPreferences prefs = getSharedPreferences("verification", MODE_PRIVATE);
		// email is null if none was stored; string concatenation then prints "null" in the note,
		// and null is passed to the task.
		String email = prefs.getString("email", null);
		tv.append("\nViewing questions for the email: " + email);
		
		// The email is the task's only argument; execute returns at once and the load runs in the
		// background.
		new LoadAnswersTask(this).execute(email);
		
		lv.setOnItemClickListener(new QuestionClickListener(this));
	}

	
	@Override
	protected void onRestart() {
		super.onRestart();
		ActionBar actionBar = getSupportActionBar();
		// Index 1 is My Questions; choosing Ask left Ask selected, so the tab is set back on
		// return.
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
