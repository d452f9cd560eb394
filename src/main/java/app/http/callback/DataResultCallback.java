/*
 * Parses the response body into a DataResult, whose own parseJson fills the common fields, and
 * also stores the "data" object. It then routes success or failure to the ResponseListener;
 * transport failures pass through, and exceptions become code -2.
 */
package app.http.callback;

import android.text.TextUtils;

import org.json.JSONObject;

import app.common.util.json.JsonUtils;
import app.sdk.core.net.http.base.HttpCallback;
import app.sdk.core.net.http.client.HttpCall;
import app.sdk.core.net.http.client.HttpResponse;
import app.sdk.core.net.http.result.DataResult;
import app.sdk.core.net.http.support.CallbackHelper;
import app.sdk.core.net.http.support.ResponseListener;

public final class DataResultCallback extends HttpCallback<String> {
    public final ResponseListener listener;

    public DataResultCallback(ResponseListener listener) {
        this.listener = listener;
    }

    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        DataResult succeeded = null;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            final DataResult result = new DataResult();
            result.parseJson(object);
            // This runs after parseJson, so this "data" value replaces whatever parseJson may have
            // put in the field.
            result.data = JsonUtils.optObject(object, "data");
            if (result.isSuccess()) {
                succeeded = result;
            } else {
                final int code = result.code;
                String msg = result.msg;
                // A null or empty msg falls back to CallbackHelper's text for the same code.
                if (TextUtils.isEmpty(msg)) {
                    msg = CallbackHelper.getErrorMessage(code);
                }
                if (listener != null) {
                    listener.onFailure(code, msg, result);
                }
            }
        } catch (Throwable e) {
            // Covers parse errors and exceptions thrown by the onFailure call alike, always with a
            // null result; onSuccess is called after the try.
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
