/*
 * Shows a help and about screen: a web view loads a bundled HTML page, next to the side drawer of
 * menu titles that the other screens also use. onCreate wires the drawer list, its click listener
 * and the drawer toggle. onPostCreate then syncs the toggle's indicator, and onOptionsItemSelected
 * lets the toggle handle the home button first.
 */
package com.garnolio.qanda;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class AboutActivity extends ActionBarActivity {
	
	/**
	 * Created in onCreate and used by onOptionsItemSelected and onPostCreate, so both rely on
	 * onCreate having run first.
	 */
	ActionBarDrawerToggle drawerToggle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help_about);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		drawerList.setAdapter(adapter);
		drawerList.setCacheColorHint(Color.TRANSPARENT);
		drawerList.setOnItemClickListener(new AboutDrawerItemListener(this, drawerLayout, drawerList));
		
		drawerToggle = new AboutDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);

		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		
		
		final WebView webView = (WebView) findViewById(R.id.webView1);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/about.html");
		
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home/up press to open or close the drawer; any other item falls
		// through to the default handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Synced after onCreate has finished so that the drawer indicator matches whether the
		// drawer is open.
		drawerToggle.syncState();
	}

}
