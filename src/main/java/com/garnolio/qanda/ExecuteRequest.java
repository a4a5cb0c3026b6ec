/*
 * Performs the app's HTTP calls off the main thread. onHandleIntent reads the url, params,
 * headers, method number and a ResultReceiver from the intent. It then builds a GET, with the
 * params URL-encoded into the query string, or a POST, with them as a form body. performRequest
 * executes it and reads the reply. The request parts are held in instance fields that
 * onHandleIntent sets before performRequest reads them, so the two must run in that order.
 */
package com.garnolio.qanda;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Runs each request intent on a worker thread, one intent at a time. The reply body goes back
 * through the ResultReceiver, and the result code is the method number. A failed request sends no
 * body.
 */
public class ExecuteRequest extends IntentService {
	
	/**
	 * These fields are overwritten for each intent; performRequest reads request, receiver and
	 * method from them.
	 */
	private String url;
	HttpRequestBase request;
	int statusCode;
	String reasonPhrase;
	ArrayList headers;
	ArrayList params;
	ResultReceiver receiver;
	int method;

	public ExecuteRequest(){
		super("executeRestRequest");
	}
	
	/**
	 * Reads line by line and ends each line with "\n", so a body of "a\r\nb" comes back as
	 * "a\nb\n". Bytes are decoded with the platform default charset. A read error is logged and
	 * the text read so far is returned; the stream is closed in the finally block either way.
	 */
	private static String readStream(InputStream is){
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
        try {
            String line = null;
            while ((line = reader.readLine()) != null)
                sb.append(line + "\n");
        } catch (IOException e) {
        	e.printStackTrace();
			
        } finally{
        	try {
				is.close();
			} catch (IOException e) {
				
				e.printStackTrace();
			}
        }
       return sb.toString();

	}
	
	private void performRequest(){
		
		// A new client is made for each request, and the finally block shuts down its connection
		// manager whether or not the call succeeds.
		HttpClient http = new DefaultHttpClient();
		HttpResponse response;
		
		try {
			response = http.execute(request);
			statusCode = response.getStatusLine().getStatusCode();
			reasonPhrase = response.getStatusLine().getReasonPhrase();
			
			HttpEntity entity = response.getEntity();
			// A response with no entity sends nothing to the receiver.
			if (entity != null) {
			    InputStream inputStream = entity.getContent();
			    String result = readStream(inputStream);
			    
			    Bundle bundle = new Bundle();
			    bundle.putString("result", result);
			    receiver.send(method, bundle);
			    inputStream.close();
			}
			
			
		} catch (ClientProtocolException e) {
			// On a protocol or IO failure the receiver gets a bundle without "result".
			receiver.send(method, new Bundle());
			e.printStackTrace();
		} catch (IOException e) {
			receiver.send(method, new Bundle());
			e.printStackTrace();
		} finally {
			http.getConnectionManager().shutdown();
		}
		
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		params = intent.getParcelableArrayListExtra("params");
		headers = intent.getParcelableArrayListExtra("headers");
		url = intent.getStringExtra("url");
		receiver = intent.getParcelableExtra("receiver");
		
		// With no "method" extra the request defaults to 1 (GET); any number other than 1 or 2
		// matches no case, so nothing is sent and the receiver hears nothing.
		method = intent.getIntExtra("method", 1);
		
		
		try {
			switch (method){
			case 1:
				//GET request
				String paramString = "";
				// Example: params name="a b" and id="7" give "?name=a+b&id=7". A length of 1 means
				// only "?" is present, so the first parameter gets no "&". Only values are
				// encoded, not names.
				if (!params.isEmpty()){
					paramString = paramString + "?";
					for(NameValuePair p: (ArrayList<NameValuePair>) params){
						String parameter = p.getName() + "=" + URLEncoder.encode(p.getValue(), "UTF-8");
						if (paramString.length() > 1){
							paramString = paramString + "&" + parameter;
						} else {
							paramString = paramString + parameter;
						}
					}
				}
				
				request = new HttpGet(this.url + paramString);
				
				for (NameValuePair p : (ArrayList<NameValuePair>) headers) {
					request.addHeader(p.getName(), p.getValue());
				}
				performRequest();
				break;
			case 2:
				//POST request
				request = new HttpPost(this.url);
				for (NameValuePair p : (ArrayList<NameValuePair>) headers) {
					request.addHeader(p.getName(), p.getValue());
				}
				// The form body is encoded as UTF-8; with no params the POST goes out without a
				// body.
				if (!params.isEmpty()){
					((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
				}
				performRequest();
				break;
		}
			
		} catch (Exception e) {
			// Any other failure, such as a missing params or headers extra, is only logged here,
			// and the receiver gets no reply.
			e.printStackTrace();
		}

	}

}
