/*
 * Adapts an HTTP string response to a ResponseListener: the body is parsed to JSON,
 * ResponseParser.parseAlternative turns it into a BaseResult, and the listener is told of success,
 * or of failure with the result attached; transport failures pass straight through with no result.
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

public final class ParsedResultCallback extends HttpCallback<String> {
    public final ResponseListener listener;

    public ParsedResultCallback(ResponseListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards the transport code and message unchanged; the Throwable is not passed on.
     */
    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        final BaseResult result;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            result = CallbackHelper.parseResult(object);
        } catch (Throwable e) {
            // The try wraps only parsing, so a parse failure is reported as code -2 with no result.
            if (listener != null) {
                listener.onFailure(-2,
                    CallbackHelper.getErrorMessage(-2),
                    null);
            }
            return;
        }
        if (result.isSuccess()) {
            if (listener != null) {
                listener.onSuccess(result);
            }
        } else {
            final int code = result.code;
            String msg = result.msg;
            // A null or empty msg falls back to the shared text for the code, so code 500 with
            // msg "" is reported as getErrorMessage(500).
            if (TextUtils.isEmpty(msg)) {
                msg = CallbackHelper.getErrorMessage(code);
            }
            if (listener != null) {
                listener.onFailure(code, msg, result);
            }
        }
    }
}
