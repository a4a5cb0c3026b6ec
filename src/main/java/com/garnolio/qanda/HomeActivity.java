/*
 * Entry screen that checks for a network connection before anything else. If WiFi or mobile data
 * is connected, it opens the new home screen and finishes itself. Otherwise it shows a dialog that
 * cannot be cancelled; its Exit button is handled by a close listener given this activity.
 */
package com.garnolio.qanda;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.view.Window;

public class HomeActivity extends ActionBarListActivity implements ActionBar.TabListener {
	
	
	/**
	 * Only WiFi and mobile networks are checked. A radio the device lacks gives a null NetworkInfo,
	 * which counts as not connected. Any exception is logged and counts as offline.
	 */
	private static Boolean isNetworkAvailable(Context context) {
		try {
			ConnectivityManager connectivity = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo wifi = connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNet = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if ((wifi != null && wifi.isConnected()) || (mobileNet != null && mobileNet.isConnected())) {
				return true;
			}
		} catch (Exception e) {
			// Standard output from System.out ends up in the Android log.
			System.out.println("CheckConnectivity Exception: " + e.getMessage());
		}
		return false;
	}
	
	@Override
	public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// Matches tab titles: Live, Ask and Recordings each start their own screen; any other
		// title does nothing.
		String title = tab.getText().toString();
		if (title.equals("Live")){
			Intent i = new Intent(getApplicationContext(), NewLiveActivity.class);
			startActivity(i);
		} else if (title.equals("Ask")){
			Intent i = new Intent(getApplicationContext(), SendActivity.class);
			startActivity(i);
		} else if (title.equals("Recordings")){
			Intent i = new Intent(getApplicationContext(), RecordingsActivity.class);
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
	public void onAttachedToWindow() {
	    super.onAttachedToWindow();
	    Window window = getWindow();
	    // Sets a 32-bit window surface with 8 bits per colour channel plus alpha.
	    window.setFormat(PixelFormat.RGBA_8888);
	}
	
	public void onCreate(Bundle savedInstanceState){
		
		super.onCreate(savedInstanceState);
		
		// The application context is enough for the connectivity service lookup.
		if (!isNetworkAvailable(getApplicationContext())){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
	        builder.setTitle("No Internet Connection");
	        builder.setMessage("Sorry, you need an Internet Connection to use this application. Please check you have enabled WiFi or 3G in the settings. JazakAllah")
	        .setCancelable(false)
	        .setPositiveButton("Exit", new HomeCloseListener(this));
	        
	        // Because the builder set cancelable to false, back and outside taps do not close this
	        // dialog, so Exit is the only way out.
	        AlertDialog alert = builder.create();
	        alert.show();
	        
			
		} else {
		
		
			Intent i = new Intent(getApplicationContext(), NewHomeActivity.class);
			startActivity(i);
			// finish takes this screen off the back stack, so back from the home screen does not
			// return to it.
			finish();
		
		}
		
	
	}
	
	
}
