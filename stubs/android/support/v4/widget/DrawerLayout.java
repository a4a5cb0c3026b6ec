/*
 * Stand-in for the support library's DrawerLayout under the obfuscated names the app calls. A
 * FrameLayout whose child with a left or right layout_gravity is the drawer: hidden until opened,
 * drawn over the content while open. The toggle hears of each opening and closing.
 */
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

	private android.support.v4.app.a listener;

	public DrawerLayout(Context context) {
		super(context);
	}

	public DrawerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		View drawer = findDrawer();
		if (drawer != null) {
			drawer.setVisibility(View.GONE);
		}
	}

	/** Sets the toggle told when the drawer opens or closes. */
	public final void a(android.support.v4.app.a toggle) {
		listener = toggle;
	}

	/** Closes the drawer. */
	public final void d(View drawer) {
		if (isDrawerOpen(drawer)) {
			drawer.setVisibility(View.GONE);
			if (listener != null) {
				listener.b(drawer);
			}
		}
	}

	public final void openDrawer(View drawer) {
		if (!isDrawerOpen(drawer)) {
			drawer.setVisibility(View.VISIBLE);
			drawer.bringToFront();
			if (listener != null) {
				listener.a(drawer);
			}
		}
	}

	public final boolean isDrawerOpen(View drawer) {
		return drawer.getVisibility() == View.VISIBLE;
	}

	/** The child laid out against the left or right edge, or null. */
	public final View findDrawer() {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int gravity = Gravity.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity,
					getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
			if (gravity == Gravity.LEFT || gravity == Gravity.RIGHT) {
				return child;
			}
		}
		return null;
	}
}
