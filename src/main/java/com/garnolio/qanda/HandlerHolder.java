/*
 * Holds one Handler reference that other code can set and share.
 */
package com.garnolio.qanda;

import android.os.Handler;

public final class HandlerHolder
{
	Handler handler;
}
