/*
 * Follows the same delivery flow as the other string callbacks, with CallbackHelper.parseResult
 * turning the parsed JSON into a BaseResult. Success goes to onSuccess, an unsuccessful result
 * goes to onFailure with the result, transport errors are forwarded as they are, and exceptions
 * are mapped to code -2.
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

public final class ResultParserCallback extends HttpCallback<String> {
    public final ResponseListener listener;

    public ResultParserCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        BaseResult succeeded = null;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            // An exception here or in JSON parsing skips both branches and goes to the catch.
            final BaseResult result = CallbackHelper.parseResult(object);
            if (result.isSuccess()) {
                succeeded = result;
            } else {
                final int code = result.code;
                String msg = result.msg;
                // A null or empty msg is replaced by the shared text for the same code before the
                // failure is delivered.
                if (TextUtils.isEmpty(msg)) {
                    msg = CallbackHelper.getErrorMessage(code);
                }
                if (listener != null) {
                    listener.onFailure(code, msg, result);
                }
            }
        } catch (Throwable e) {
            // Parse failures have no result object, so the listener's third argument is null.
            if (listener != null) {
                listener.onFailure(-2,
                    CallbackHelper.getErrorMessage(-2),
                    null);
            }
        }
        if (succeeded != null && listener != null) {
            listener.onSuccess(succeeded);
        }
    }
}
