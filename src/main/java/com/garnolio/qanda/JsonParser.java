package com.garnolio.qanda;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Sends the params to a URL, as a query string for "GET" or a form body for "POST", and parses the
 * reply as a JSON object. Blocking, so callers run it off the main thread. A failed request or a
 * reply that is not a JSON object gives null.
 */
public class JsonParser {

	public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
		HttpClient client = new DefaultHttpClient();
		try {
			HttpUriRequest request;
			if (method.equals("POST")) {
				HttpPost post = new HttpPost(url);
				post.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				request = post;
			} else {
				request = new HttpGet(url + "?" + URLEncodedUtils.format(params, "UTF-8"));
			}
			HttpResponse response = client.execute(request);
			return new JSONObject(EntityUtils.toString(response.getEntity(), "UTF-8"));
		} catch (Exception e) {
			Log.e("JsonParser", "Request to " + url + " failed", e);
			return null;
		} finally {
			client.getConnectionManager().shutdown();
		}
	}
}
