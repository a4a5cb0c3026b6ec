/*
 * Checks an emailed verification code against the one kept in the "verification" preferences.
 * onCreate shows the stored email. verify compares the typed text with the stored code and, on a
 * match, clears needVerify and opens the user's questions. resend clears emailSent and goes back
 * to the email entry screen.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class CheckCodeActivity extends Activity {
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.check_code);
		SharedPreferences p = getSharedPreferences("verification", MODE_PRIVATE);
		String email = p.getString("email", null);
		String code = p.getString("code",null);
		
		TextView emailHead = (TextView)findViewById(R.id.emailHeader);
		emailHead.append(email);
		
		
	}
	
	public void resend(View v){
		SharedPreferences prefs = getSharedPreferences("verification", MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		// emailSent is reset to false before the email screen reopens, so the flag no longer
		// records a sent code.
		edit.putBoolean("emailSent", false);
		// commit writes synchronously, so the flag is stored before the next activity starts.
		edit.commit();
		Intent i = new Intent(getApplicationContext(), EmailVerifyActivity.class);
		startActivity(i);
	}
	
	public void verify(View v){
		SharedPreferences prefs = getSharedPreferences("verification", MODE_PRIVATE);
		String code = prefs.getString("code", null);
		
		EditText codeField = (EditText)findViewById(R.id.codeText);
		String codeText = codeField.getText().toString();
		
		// equals is called on the typed text, so a missing stored code (null) does not throw; it
		// compares false and shows "Code incorrect".
		if (codeText.equals(code)){
			Toast.makeText(getApplicationContext(), "Email verified", Toast.LENGTH_LONG).show();
			SharedPreferences.Editor edit = prefs.edit();
			// Clearing needVerify is saved with commit before MyQuestionsActivity starts, so that
			// screen sees the new value.
			edit.putBoolean("needVerify", false);
			edit.commit();
			Intent i = new Intent(getApplicationContext(), MyQuestionsActivity.class);
			startActivity(i);
			
		} else {
			Toast.makeText(getApplicationContext(), "Code incorrect", Toast.LENGTH_LONG).show();
		}
	}
	

}
