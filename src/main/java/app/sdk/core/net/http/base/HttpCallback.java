package app.sdk.core.net.http.base;

import android.os.SystemClock;

import app.sdk.core.net.http.client.HttpCall;
import app.sdk.core.net.http.client.HttpResponse;

/** Callback of one HTTP call; startTime is when the callback was made, that is when the call started. */
public abstract class HttpCallback<T> {
    protected final long startTime = SystemClock.elapsedRealtime();

    public abstract void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e);

    public abstract void onSuccess(HttpCall httpCall, HttpResponse<T> response);
}
