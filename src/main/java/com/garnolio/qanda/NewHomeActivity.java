/*
 * Main menu screen: a set of images, each with its own click listener class that receives this
 * activity, plus the shared side drawer and its toggle. onCreate wires the drawer list, the toggle
 * and every image listener. onPostCreate syncs the toggle once the view exists, and
 * onOptionsItemSelected gives the toggle the first chance to handle the home button.
 */
package com.garnolio.qanda;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

public class NewHomeActivity extends ActionBarActivity {
	
	ActionBarDrawerToggle drawerToggle;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		
		// The drawer lists NavigationHelper.menuTitles, shared with the other drawer screens, with
		// each title drawn from the row layout.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		drawerList.setAdapter(adapter);
		// A transparent cache colour hint stops the drawer list from flashing a solid colour while
		// scrolling.
		drawerList.setCacheColorHint(Color.TRANSPARENT);
		// The drawer click listener receives this activity along with both the drawer layout and
		// the list.
		drawerList.setOnItemClickListener(new NewHomeDrawerListener(this, drawerLayout, drawerList));
		
		
		// ActionBarDrawerToggle is a drawer listener, so registering it lets it follow open and
		// close events and update its indicator.
		drawerToggle = new NewHomeDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);

		ActionBar actionBar = getSupportActionBar();
		// The up arrow is shown and the home button made clickable, so an icon press reaches
		// onOptionsItemSelected and then the toggle.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setHomeButtonEnabled(true);
		
		
		ImageView qdbImage = (ImageView) findViewById(R.id.qa_db_image);
		// Each image gets its own listener instance built with this activity; the view ids decide
		// which image triggers which listener.
		qdbImage.setOnClickListener(new QuestionsButtonListener(this));
		
		ImageView liveImage = (ImageView) findViewById(R.id.listen_live_image);
		liveImage.setOnClickListener(new NewHomeLiveClickListener(this));
		
		ImageView sendImage = (ImageView) findViewById(R.id.my_questions_image);
		sendImage.setOnClickListener(new NewHomeSendClickListener(this));
		
		ImageView aboutImage = (ImageView) findViewById(R.id.about_help_image);
		aboutImage.setOnClickListener(new NewHomeAboutClickListener(this));
		
		
		ImageView hamidiImage = (ImageView) findViewById(R.id.hamidi_image);
		hamidiImage.setOnClickListener(new HomeHamidiClickListener(this));
		
		ImageView sunniwayImage = (ImageView) findViewById(R.id.garnolio_image);
		sunniwayImage.setOnClickListener(new HomeSunniwayClickListener(this));
		
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle takes the home/up press for the drawer; other items go to the default
		// handling.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// Synced here rather than in onCreate so the indicator reflects the drawer state after
		// creation finishes.
		drawerToggle.syncState();

	}

}
