/*
 * Each screen is fully set up with the intent that reached it, and the loop stops at the first
 * screen that starts nothing, so the last screen built is the one drawn. NATIVE graphics mode lets
 * the decor view render real pixels at its laid-out size.
 */
package com.garnolio.qanda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): runs the app from the manifest's launcher intent, follows the
 * screen it forwards to, and writes a picture of where it lands to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

	@Test
	public void launch() throws Exception {
		StandIns.start();
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = null;
		while (intent != null) {
			System.out.println("Starting " + intent.getComponent().getClassName());
			screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class), intent).setup().get();
			// Consumes the next started intent; it is null when the screen started nothing, which
			// ends the loop.
			intent = shadowOf(screen).getNextStartedActivity();
		}
		View root = screen.getWindow().getDecorView();
		// ARGB_8888 keeps full colour and alpha, and PNG at quality 100 is lossless.
		Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(picture));
		// FileOutputStream does not create the target directory, so it must already exist.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Landed on " + screen.getClass().getName() + ", picture in target/screen.png");
	}
}
