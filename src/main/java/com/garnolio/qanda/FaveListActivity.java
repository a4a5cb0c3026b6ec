package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;

public class FaveListActivity extends ActionBarListActivity implements android.support.v7.app.d{
	
	private static String questionsUrl = "http://qanda.example/mobile/get_questions.php";
	ArrayList questions;
	android.support.v4.app.a drawerToggle;
	ProgressDialog progressDialog;
	ListAdapter adapter;
	Context context;
	JsonParser parser = new JsonParser();
	JSONArray jsonArray = null;
	
	/**
	 * Compares the tab text with the literal "Search", the same string used when the first tab is
	 * built in onCreate. Keep the two strings in step. Any other text does nothing.
	 */
	@Override
	public final void a(android.support.v7.app.c tab) {
		CharSequence s = tab.c();
		String t = s.toString();
		if (t.equals("Search")){
			Intent i = new Intent(getApplicationContext(), QuestionsListActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fave);
		
		context = this;
		
		ActionBar ab = f();
		// tab navigation
		ab.b(2);
		android.support.v7.app.c t1 = ab.b().a("Search").a(this);
		ab.a(t1, 0, false);
		
		android.support.v7.app.c t2 = ab.b().a("My Favourites").a(this);
		ab.a(t2, 1, true);
		
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		
		// A cache colour hint of 0 turns off the solid scrolling cache colour, so the list
		// background does not flash while scrolling.
		getListView().setCacheColorHint(0);
		drawerList.setCacheColorHint(0);
		
		drawerList.setAdapter(adapter);
		drawerList.setOnItemClickListener(new FaveListDrawerItemListener(this, drawerLayout, drawerList));
		
		
		drawerToggle = new FaveListDrawerToggle(this, this, drawerLayout);
		drawerLayout.a(drawerToggle);

		ActionBar b = f();
		b.a(true);
		b.b(true);
		
		// The list is created empty before the load task is started.
		questions = new ArrayList();
		
		ListView lv = getListView();
		new FaveLoadTask(this).execute();
		
		lv.setOnItemClickListener(new FaveItemClickListener(this));

		// A long press is handled by its own listener, separate from a normal tap.
		lv.setLongClickable(true);
		lv.setOnItemLongClickListener(new FaveItemLongClickListener(this));
		
	}
	
	
	@Override
	protected void onRestart() {
		super.onRestart();
		ActionBar actionBar = f();
		// Index 1 is the position "My Favourites" was added at in onCreate.
		actionBar.a(1);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (drawerToggle.a(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		drawerToggle.a();
	}
	
}
