/*
 * Passes a result to a handler: the bundle's "result" string is sent as message 0 to the handler
 * in holder.
 */
package com.garnolio.qanda;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

class RestResultReceiver extends ResultReceiver {
    HandlerHolder holder;

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // holder must be set before any result arrives. A resultData bundle with no "result" key
        // sends a null object.
        holder.handler.obtainMessage(0, 0, 0, resultData.getString("result")).sendToTarget();
    }

    protected RestResultReceiver() {
        // With no handler, onReceiveResult may run on any thread, and posting to holder's handler
        // moves the string onto that handler's thread.
        super((Handler) null);
    }
}
