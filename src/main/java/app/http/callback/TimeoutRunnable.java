/*
 * Runnable that, when run, reports failure code -4 with its shared message and no result to the
 * listener, if one was given.
 */
package app.http.callback;

import app.sdk.core.net.http.support.CallbackHelper;
import app.sdk.core.net.http.support.ResponseListener;

public final class TimeoutRunnable implements Runnable {
    public final ResponseListener listener;

    public TimeoutRunnable(ResponseListener listener) {
        this.listener = listener;
    }

    @Override public void run() {
        if (listener != null) {
            listener.onFailure(-4, CallbackHelper.getErrorMessage(-4), null);
        }
    }
}
