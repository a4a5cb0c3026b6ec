package com.garnolio.qanda;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.mail.AuthenticationFailedException;
import javax.mail.Flags;
import javax.mail.Folder;
import javax.mail.Message;
import javax.mail.Session;
import javax.mail.Store;

/**
 * Stand-in for smtp.gmail.com: GreenMail, run as its own process by StandIns. SMTPS on 127.0.0.1
 * port 465 takes EmailAuthenticator's login; IMAP on port 3143 gives each recipient, logged in
 * with the address as name and password, the mail that reached it.
 */
public final class MailServer {
	static final int IMAP_PORT = 3143;

	public static void main(String[] args) throws InterruptedException {
		GreenMail mail = new GreenMail(new ServerSetup[] {
				new ServerSetup(465, "127.0.0.1", ServerSetup.PROTOCOL_SMTPS),
				new ServerSetup(IMAP_PORT, "127.0.0.1", ServerSetup.PROTOCOL_IMAP) });
		mail.setUser("qa-app@mail.example", "qa-app@mail.example", "YOUR_PASSWORD");
		mail.start();
		Thread.currentThread().join();
	}

	/** The bodies of the mail the address has received since the last call, which removes them. */
	static List<String> takeMail(String address) throws Exception {
		Store store = Session.getInstance(new Properties()).getStore("imap");
		try {
			store.connect("127.0.0.1", IMAP_PORT, address, address);
		} catch (AuthenticationFailedException e) {
			// GreenMail makes the recipient's account when its first mail arrives.
			return new ArrayList<>();
		}
		Folder inbox = store.getFolder("INBOX");
		inbox.open(Folder.READ_WRITE);
		List<String> bodies = new ArrayList<>();
		for (Message message : inbox.getMessages()) {
			bodies.add(message.getContent().toString());
			message.setFlag(Flags.Flag.DELETED, true);
		}
		inbox.close(true);
		store.close();
		return bodies;
	}
}
