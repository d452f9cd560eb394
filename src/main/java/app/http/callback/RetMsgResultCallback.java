/*
 * Builds a DefaultResult by hand from the keys "ret", "msg" and "req_id" of the response JSON,
 * with no shared parser. It then routes the result to the ResponseListener as success or failure.
 * Transport errors pass through unchanged, and any exception becomes code -2.
 */
package app.http.callback;

import android.text.TextUtils;

import org.json.JSONObject;

import app.common.util.json.JsonUtils;
import app.sdk.core.net.http.base.HttpCallback;
import app.sdk.core.net.http.client.HttpCall;
import app.sdk.core.net.http.client.HttpResponse;
import app.sdk.core.net.http.result.BaseResult;
import app.sdk.core.net.http.result.DefaultResult;
import app.sdk.core.net.http.support.CallbackHelper;
import app.sdk.core.net.http.support.ResponseListener;

public final class RetMsgResultCallback extends HttpCallback<String> {
    public final ResponseListener listener;

    public RetMsgResultCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        final BaseResult result;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            result = new DefaultResult();
            // The code goes through setCode, while msg and reqId are assigned straight to the
            // fields.
            result.setCode(JsonUtils.optInt(object, "ret"));
            result.msg = JsonUtils.optString(object, "msg");
            result.reqId = JsonUtils.optString(object, "req_id");
        } catch (Throwable e) {
            // Reached on parse errors inside the try; no result is ever passed here.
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
            // An empty or missing msg is replaced by the shared message for the code.
            if (TextUtils.isEmpty(msg)) {
                msg = CallbackHelper.getErrorMessage(code);
            }
            if (listener != null) {
                listener.onFailure(code, msg, result);
            }
        }
    }
}
