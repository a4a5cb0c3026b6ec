package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import java.util.Properties;

import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Mails a verification code and, once it is sent, stores the address and code in the
 * "verification" preferences and opens CheckCodeActivity.
 */
final class EmailSendTask extends AsyncTask
{
	final EmailVerifyActivity activity;
	
	EmailSendTask(EmailVerifyActivity activity)
	{
		super();
		
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params)
	{
		// Callers pass a String[] of {address, code}, and the same array comes back to
		// onPostExecute, or null when the mail was not sent.
		return sendEmail((String[]) params);
	}
	
	@Override
	protected final void onPostExecute(Object result)
	{
		String[] sent = (String[]) result;
		// A failed send stores nothing and leaves the user here to try again.
		if (sent == null) {
			activity.progressDialog.dismiss();
			Toast.makeText(activity.getApplicationContext(), "The email could not be sent. Please check the address and try again.", Toast.LENGTH_LONG).show();
			return;
		}
		// Storing the key in shared preferences.
		SharedPreferences sp = activity.getSharedPreferences("verification", Context.MODE_PRIVATE);
		SharedPreferences.Editor e = sp.edit();
		
		e.putBoolean("emailSent", true);
		e.putString("email", sent[0]);
		e.putString("code", sent[1]);
		e.commit();
		
		// Stopping the progress dialog.
		activity.progressDialog.dismiss();

		Intent i = new Intent(activity.getApplicationContext(), CheckCodeActivity.class);
		activity.startActivity(i);
	}
	
	@Override
	protected final void onPreExecute()
	{
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setMessage("Loading. Please wait...");
		activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
		activity.progressDialog.show();
	}
	
	/**
	 * Mails the verification code (args[1]) to the address in args[0]. Returns args, or null when
	 * sending fails.
	 * */
	private String[] sendEmail(String... args)
	{
		Properties props = new Properties();
		// Port 465 with an SSL socket factory means the connection is TLS from the first byte.
		props.put("mail.smtp.host", "smtp.gmail.com");
		props.put("mail.smtp.socketFactory.port", "465");
		props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
		props.put("mail.smtp.auth", "true");
		props.put("mail.smtp.port", "465");

		Session session = Session.getDefaultInstance(props, new EmailAuthenticator(this));

		try
		{
			MimeMessage message = new MimeMessage(session);
			message.setFrom(new InternetAddress("qa-app@mail.example"));
			message.setRecipients(Message.RecipientType.TO, InternetAddress.parse(args[0]));
			message.setSubject("Live Q&A App");
			message.setContent("You are receiving this email as you chose to use it in the Live Q&A App. Please enter the following code when prompted by the app "
							+ args[1], "text/html; charset=utf-8");

			Transport.send(message);

		}
		catch (Exception e)
		{
			Log.e("Email", e.getMessage(), e);
			return null;
		}
		
		return args;
	}
}
