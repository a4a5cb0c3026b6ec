/*
 * Takes the email address typed by the user, makes a random verification code and hands both to a
 * background send task.
 */
package com.garnolio.qanda;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.security.SecureRandom;

public class EmailVerifyActivity extends Activity {
	
	ProgressDialog progressDialog;
	
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.email_verify);

	}
	
	public void verify(View v){
		EditText et = (EditText)findViewById(R.id.emailText);
		String email = et.getText().toString();
		// six lowercase hex digits
		String code = String.format("%06x", new SecureRandom().nextInt(0x1000000));
		// nextInt(0x1000000) draws 0 to 16777215, which %06x zero-pads to six digits, so 255
		// becomes "0000ff"; the array carries the email first, then the code.
		String [] data = {email, code};
		new EmailSendTask(this).execute(data);
	}
	
		

}
