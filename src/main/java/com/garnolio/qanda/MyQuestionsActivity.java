package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Lists the questions for the email stored in the "verification" preferences.
 */
public class MyQuestionsActivity extends ActionBarListActivity implements android.support.v7.app.d{
	
	static String questionsUrl = "http://qanda.example/mobile/get_my_questions.php";
	android.support.v4.app.a drawerToggle;
	ProgressDialog progressDialog;
	JsonParser parser = new JsonParser();
	JSONArray jsonArray = null;
	ArrayList questions;
	
	@Override
	public final void a(android.support.v7.app.c tab) {
		CharSequence s = tab.c();
		String t = s.toString();
		// Only "Ask" opens another screen. Selecting "My Questions" does nothing.
		if (t.equals("Ask")){
			Intent i = new Intent(getApplicationContext(), SendActivity.class);
			startActivity(i);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses FaveListActivity's layout. The myqNote text is made visible only here.
		setContentView(R.layout.fave);
		
		ActionBar ab = f();
		// tab navigation
		ab.b(2);
		android.support.v7.app.c t1 = ab.b().a("Ask").a(this);
		ab.a(t1, 0, false);
		
		android.support.v7.app.c t2 = ab.b().a("My Questions").a(this);
		ab.a(t2, 1, true);
		
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		// A cache colour hint of 0 stops the drawer list from flashing a solid colour while
		// scrolling.
		drawerList.setCacheColorHint(0);
		drawerList.setAdapter(adapter);
		
		drawerList.setOnItemClickListener(new MyQuestionsDrawerListener(this, drawerLayout, drawerList));
		
		
		drawerToggle = new MyQuestionsDrawerToggle(this, this, drawerLayout);
		drawerLayout.a(drawerToggle);

		ActionBar b = f();
		b.a(true);
		b.b(true);
		
		TextView tv = (TextView)findViewById(R.id.myqNote);
		tv.setVisibility(View.VISIBLE);
		
		questions = new ArrayList();
		
		ListView lv = getListView();
		
		SharedPreferences prefs = getSharedPreferences("verification",0);
		// The email is null if none was ever stored. String concatenation then shows "null", and
		// null is passed to the task.
		String email = prefs.getString("email", null);
		tv.append("\nViewing questions for the email: " + email);
		
		// The task runs asynchronously and starts before the item click listener is attached.
		new LoadAnswersTask(this).execute(email);
		
		lv.setOnItemClickListener(new QuestionClickListener(this));
	}

	
	@Override
	protected void onRestart() {
		super.onRestart();
		ActionBar actionBar = f();
		// Index 1 is the position "My Questions" was added at in onCreate.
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
