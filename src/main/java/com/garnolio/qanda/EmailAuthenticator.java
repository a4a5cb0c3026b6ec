/*
 * Supplies the fixed account name and password that the SMTP session of EmailSendTask logs in with
 * whenever the mail server asks for authentication.
 */
package com.garnolio.qanda;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

final class EmailAuthenticator extends Authenticator
{
	final EmailSendTask task;
	
	EmailAuthenticator(EmailSendTask task)
	{
		super();
		
		this.task = task;
	}
	
	@Override
	protected final PasswordAuthentication getPasswordAuthentication()
	{
		return new PasswordAuthentication("qa-app@mail.example", "YOUR_PASSWORD");
	}
}
