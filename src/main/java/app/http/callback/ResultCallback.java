/*
 * Parses a string response into a BaseResult with ResponseParser.parse and delivers it to the
 * optional ResponseListener. Success goes to onSuccess, and an unsuccessful result goes to
 * onFailure with the result attached. Transport failures arrive unchanged with no result, and any
 * exception goes to onFailure with code -2.
 */
package app.http.callback;

import android.text.TextUtils;

import org.json.JSONObject;

import app.common.util.json.JsonUtils;
import app.sdk.core.net.http.base.HttpCallback;
import app.sdk.core.net.http.client.HttpCall;
import app.sdk.core.net.http.client.HttpResponse;
import app.sdk.core.net.http.result.BaseResult;
import app.sdk.core.net.http.support.CallbackHelper;
import app.sdk.core.net.http.support.ResponseListener;

public final class ResultCallback extends HttpCallback<String> {
    public final ResponseListener listener;

    public ResultCallback(ResponseListener listener) {
        this.listener = listener;
    }

    /**
     * The Throwable from the transport is dropped; the listener gets only the code and message.
     */
    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        BaseResult success = null;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            final BaseResult result = CallbackHelper.parseResult(object);
            if (result.isSuccess()) {
                success = result;
            } else {
                final int code = result.code;
                String msg = result.msg;
                // Example: a result with code 500 and an empty msg reaches the listener with
                // getErrorMessage(500) as its message.
                if (TextUtils.isEmpty(msg)) {
                    msg = CallbackHelper.getErrorMessage(code);
                }
                if (listener != null) {
                    listener.onFailure(code, msg, result);
                }
            }
        } catch (Throwable e) {
            // The try also encloses the failure listener call; onSuccess is called after the try,
            // so an exception from it is not turned into a -2 failure.
            if (listener != null) {
                listener.onFailure(-2,
                    CallbackHelper.getErrorMessage(-2),
                    null);
            }
        }
        if (success != null && listener != null) {
            listener.onSuccess(success);
        }
    }
}
