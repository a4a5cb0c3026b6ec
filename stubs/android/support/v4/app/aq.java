/*
 * Stand-in for the support library's NotificationCompat.Builder under the obfuscated names the app
 * calls, building through the framework's android.app.Notification.Builder.
 */
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

@SuppressWarnings("deprecation")
public class aq {

	private final Context context;
	private final Notification.Builder builder;

	public aq(Context context) {
		this.context = context;
		this.builder = new Notification.Builder(context);
	}

	/** Sets the title. */
	public final aq a(CharSequence title) {
		builder.setContentTitle(title);
		return this;
	}

	/** Sets the text. */
	public final aq b(CharSequence text) {
		builder.setContentText(text);
		return this;
	}

	/** Sets the small icon to the app's own icon. */
	public final aq a() {
		builder.setSmallIcon(context.getApplicationInfo().icon);
		return this;
	}

	/** Sets the intent sent when the notification is tapped. */
	public final aq a(PendingIntent intent) {
		builder.setContentIntent(intent);
		return this;
	}

	/** Builds the notification. */
	public final Notification b() {
		return builder.build();
	}
}
