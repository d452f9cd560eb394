/*
 * Parses the body to JSON, builds a BaseResult with JsonResponseParser.parse, and passes it to the
 * optional ResponseListener. Unlike the timed variant, it uses CallbackHelper only to look up
 * fallback messages. Transport failures are forwarded unchanged, and exceptions become code -2.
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

public final class SimpleResultCallback extends HttpCallback<String> {
    public final ResponseListener listener;

    public SimpleResultCallback(ResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Only the code and message reach the listener; the call object and the Throwable are not
     * used.
     */
    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        BaseResult successResult = null;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            final BaseResult result = JsonResponseParser.parse(object);
            if (result.isSuccess()) {
                successResult = result;
            } else {
                final int code = result.code;
                String msg = result.msg;
                // The fallback text for the code is used when msg is null or empty.
                if (TextUtils.isEmpty(msg)) {
                    msg = CallbackHelper.getErrorMessage(code);
                }
                if (listener != null) {
                    listener.onFailure(code, msg, result);
                }
            }
        } catch (Throwable e) {
            // Also reached when a listener call throws inside the try, giving a -2 failure with no
            // result.
            if (listener != null) {
                listener.onFailure(-2,
                    CallbackHelper.getErrorMessage(-2),
                    null);
            }
        }
        if (successResult != null && listener != null) {
            listener.onSuccess(successResult);
        }
    }
}
