/*
 * Tests of email verification, whose state lives in the "verification" shared preferences:
 * VerifyActivity forwards by the saved flags, EmailVerifyActivity mails a hex code and records it,
 * and CheckCodeActivity compares the typed code and clears needVerify. MailServer.takeMail reads
 * and deletes delivered mail, so a call before an action empties the inbox and a call after it
 * returns only the new mail.
 */
package com.garnolio.qanda;

import static com.garnolio.qanda.StandIns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EmailCheckTest {
	/**
	 * The same preferences file the screens use, so tests seed state here and read back what the
	 * screens wrote.
	 */
	SharedPreferences prefs;

	@Before
	public void startServers() throws Exception {
		StandIns.start();
		prefs = RuntimeEnvironment.getApplication().getSharedPreferences("verification", 0);
	}

	/**
	 * Commits before building, because VerifyActivity decides while it is being created. It must
	 * finish itself and start exactly one screen, whose class name is returned.
	 */
	static String routedTo(SharedPreferences.Editor state) {
		state.commit();
		Activity verify = Robolectric.buildActivity(VerifyActivity.class).setup().get();
		assertTrue(verify.isFinishing());
		return shadowOf(verify).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void verifyRoutesBySavedState() {
		// Edits pile up across the calls in the same file. Empty state goes to
		// EmailVerifyActivity, and emailSent true goes to CheckCodeActivity. needVerify false on
		// top of emailSent true goes to MyQuestionsActivity, so needVerify false takes precedence.
		assertEquals(EmailVerifyActivity.class.getName(), routedTo(prefs.edit()));
		assertEquals(CheckCodeActivity.class.getName(), routedTo(prefs.edit().putBoolean("emailSent", true)));
		assertEquals(MyQuestionsActivity.class.getName(), routedTo(prefs.edit().putBoolean("needVerify", false)));
	}

	@Test
	public void verifyMailsSixHexDigitCodeAndOpensCheck() throws Exception {
		// Empties the inbox so the count of one later on covers only this test's mail.
		MailServer.takeMail("amina@mail.example");
		EmailVerifyActivity screen = Robolectric.buildActivity(EmailVerifyActivity.class).setup().get();
		// The first attempt has an empty address field. It must fail with a toast, open nothing
		// and leave emailSent false.
		screen.verify(null);
		await(() -> !screen.progressDialog.isShowing());
		assertEquals("The email could not be sent. Please check the address and try again.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(screen).getNextStartedActivity());
		assertFalse(prefs.getBoolean("emailSent", false));

		((EditText) screen.findViewById(R.id.emailText)).setText("amina@mail.example");
		screen.verify(null);
		// Peeking waits without consuming the intent, so the next line can still take it.
		await(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals(CheckCodeActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		List<String> received = MailServer.takeMail("amina@mail.example");
		assertEquals(1, received.size());
		// The code is six lowercase hex digits at the very end of the body, and it must equal the
		// code saved in preferences.
		Matcher code = Pattern.compile("prompted by the app ([0-9a-f]{6})$").matcher(received.get(0));
		assertTrue(code.find());
		assertEquals(code.group(1), prefs.getString("code", null));
		assertEquals("amina@mail.example", prefs.getString("email", null));
		assertTrue(prefs.getBoolean("emailSent", false));
		Activity check = Robolectric.buildActivity(CheckCodeActivity.class).setup().get();
		assertTrue(((TextView) check.findViewById(R.id.emailHeader)).getText().toString().endsWith("amina@mail.example"));
	}

	@Test
	public void checkAcceptsOnlyTheMailedCodeAndResendGoesBack() {
		// Seeds the state a successful mailing leaves, so no mail is needed.
		prefs.edit().putString("email", "amina@mail.example").putString("code", "0a1b2c").putBoolean("emailSent", true).commit();
		CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class).setup().get();
		EditText code = (EditText) check.findViewById(R.id.codeText);
		// One character off from the saved code.
		code.setText("0a1b2d");
		check.verify(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Code incorrect", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(check).getNextStartedActivity());
		// The default true means needVerify counts as unset or true; a wrong code must not clear
		// it.
		assertTrue(prefs.getBoolean("needVerify", true));

		code.setText("0a1b2c");
		check.verify(null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Email verified", ShadowToast.getTextOfLatestToast());
		assertFalse(prefs.getBoolean("needVerify", true));
		assertEquals(MyQuestionsActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());

		// Resend clears emailSent and returns to the address screen, so VerifyActivity would route
		// there next.
		check.resend(null);
		assertFalse(prefs.getBoolean("emailSent", true));
		assertEquals(EmailVerifyActivity.class.getName(), shadowOf(check).getNextStartedActivity().getComponent().getClassName());
	}
}
