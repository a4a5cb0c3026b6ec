/*
 * Live screen with Live and Recordings tabs, the shared drawer, and play, stop and refresh
 * handlers that drive LiveService. A load task given this activity runs at creation and again on
 * each refresh. playStream sends the streamUrl field to the service, using whatever value it holds
 * at tap time. downloadText is a blocking helper that fetches a URL as text.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class NewLiveActivity extends ActionBarActivity implements ActionBar.TabListener {
	
		
		ProgressDialog progressDialog;
		/**
		 * Starts as an empty string; playStream passes its current value as the service's url.
		 */
		String streamUrl = "";
		private Button playButton;
		private Button stopButton;
		ActionBarDrawerToggle drawerToggle;
		String lastUrl;
		
		private boolean started = false;
		boolean playing;
		
		/**
		 * Blocks until the whole reply is read, so it cannot run on the main thread, where Android
		 * throws NetworkOnMainThreadException. Lines are joined without separators, so "a\nb"
		 * comes back as "ab". Any failure returns whatever was collected, often an empty string.
		 */
		public static String downloadText(String url)
		{
		  StringBuilder sb = new StringBuilder();
		  HttpClient client = new DefaultHttpClient();
		  HttpGet httpGet = new HttpGet(url);
		  try {
		      HttpResponse response = client.execute(httpGet);
		      // Only a 200 reply is read; any other status is logged and gives an empty string.
		      if (response.getStatusLine().getStatusCode() == 200) {
		          InputStream content = response.getEntity().getContent();
		          BufferedReader r = new BufferedReader(new InputStreamReader(content));
		          String line;
		          while ((line = r.readLine()) != null) {
		              sb.append(line);
		          }
		      } else {
		          Log.e(NewLiveActivity.class.toString(), "Failed to download file");
		      }
		  } catch (ClientProtocolException e) {
		      e.printStackTrace();
		  } catch (IOException e) {
		      e.printStackTrace();
		  }

		  return sb.toString();
		}

	
	@Override
	public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		String title = tab.getText().toString();
		
		// Live is this screen, so its selection is ignored; other titles start their matching
		// screens.
		if (!title.equals("Live")){
			if (title.equals("Ask")){
				Intent i = new Intent(getApplicationContext(), SendActivity.class);
				startActivity(i);
			} else if (title.equals("Recordings")){
				Intent i = new Intent(getApplicationContext(), RecordingsActivity.class);
				startActivity(i);
			}
		}
	}

	@Override
	public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    Window window = getWindow();
	    window.setFormat(PixelFormat.RGBA_8888);
	}
	
		  @Override
	  public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.live);
		
	    playButton = (Button) findViewById(R.id.playButton);
	    stopButton = (Button) findViewById(R.id.stopButton);
	    
	    
	    ActionBar ab = getSupportActionBar();
		// tab navigation
		ab.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		ActionBar.Tab t1 = ab.newTab().setText("Live").setTabListener(this);
		// Live is added selected, which fires onTabSelected with a title that is skipped, so
		// creation does not navigate.
		ab.addTab(t1, 0, true);
		
		ActionBar.Tab t2 = ab.newTab().setText("Recordings").setTabListener(this);
		ab.addTab(t2, 1, false);
		
		
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.row, NavigationHelper.menuTitles);
		DrawerLayout drawerLayout = (DrawerLayout)findViewById(R.id.drawer_layout);
		ListView drawerList = (ListView)findViewById(R.id.left_drawer);
		drawerList.setAdapter(adapter);
		drawerList.setCacheColorHint(Color.TRANSPARENT);
		drawerList.setOnItemClickListener(new NewLiveDrawerItemListener(this, drawerLayout, drawerList));
		
	
		
		drawerToggle = new NewLiveDrawerToggle(this, this, drawerLayout);
		drawerLayout.setDrawerListener(drawerToggle);

		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		
		
	    // An AsyncTask instance can run only once, so startup and each refresh build a new task.
	    new LiveEpisodeLoadTask(this).execute();
	    
	    
	  }
		
	  @Override
		protected void onRestart() {
			super.onRestart();
			ActionBar actionBar = getSupportActionBar();
			// Index 0 is Live; picking Recordings left it selected, so returning sets Live again.
			actionBar.setSelectedNavigationItem(0);
			
			
		}
	  
	  @Override
		public boolean onOptionsItemSelected(MenuItem item) {
			if (drawerToggle.onOptionsItemSelected(item)) {
				return true;
			}
			return super.onOptionsItemSelected(item);
		}

	  @Override
		protected void onPostCreate(Bundle savedInstanceState) {
			super.onPostCreate(savedInstanceState);
			
			drawerToggle.syncState();

		}
	  
	  /**
	   * The service is started, not bound, so playback outlives this screen; while the service is
	   * already playing, a repeat tap only updates its url.
	   */
	  public void playStream(View v){
			Intent i = new Intent(getApplicationContext(), LiveService.class);
			
			i.putExtra(LiveService.EXTRA_START_PLAY, true);
			i.putExtra("url", streamUrl);
			startService(i);
		
		
	}
	  
	  
	public void stopStream(View v){
		Intent i = new Intent(getApplicationContext(), LiveService.class);
		// The intent only names the class; stopping the service runs its onDestroy, which releases
		// the player and clears the notification.
		stopService(i);
			
		}

	public void refreshStream(View v){
		// Refresh runs a fresh load task, as onCreate does.
		new LiveEpisodeLoadTask(this).execute();
	}
	
	
}
