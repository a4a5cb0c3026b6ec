/*
 * Shows an embedded web audio player for one show inside a WebView by loading an iframe snippet as
 * inline HTML.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PlaystreamActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playstream);
		WebView wv = (WebView)findViewById(R.id.webView1);
		// The embedded player needs JavaScript to run.
		wv.getSettings().setJavaScriptEnabled(true);
		String code = "<iframe src='https://www.spreaker.com/embed/player/standard?autoplay=false&show_id=879716' style='width: 100%; height: 131px; min-width: 400px; ' frameborder='0' scrolling='no'/>";
		// A null base URL loads the snippet as inline data and not from any page.
		wv.loadDataWithBaseURL(null, code, "text/html", "utf-8", null);
	}
	
}
