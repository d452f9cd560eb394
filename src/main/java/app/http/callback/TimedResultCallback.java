/*
 * Parses the body with JsonResponseParser.parse and tells the ResponseListener of success or
 * failure, like the other string callbacks. Before that, it reports every outcome through
 * CallbackHelper with the request info, params, elapsed time and request id. Elapsed time counts
 * from startTime, inherited from HttpCallback, to the moment a callback method runs. Each outcome
 * is reported before the listener hears of it.
 */
package app.http.callback;

import android.os.SystemClock;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.Map;

import app.common.util.json.JsonUtils;
import app.sdk.core.net.http.base.HttpCallback;
import app.sdk.core.net.http.client.HttpCall;
import app.sdk.core.net.http.client.HttpResponse;
import app.sdk.core.net.http.result.JsonResult;
import app.sdk.core.net.http.support.CallbackHelper;
import app.sdk.core.net.http.support.ResponseListener;

public final class TimedResultCallback extends HttpCallback<String> {
    public final RequestInfo requestInfo;
    public final Map params;
    public final ResponseListener listener;

    public TimedResultCallback(RequestInfo requestInfo,
                               Map params,
                               ResponseListener listener) {
        this.requestInfo = requestInfo;
        this.params = params;
        this.listener = listener;
    }

    /**
     * A transport failure is reported with a null request id and the original Throwable, then
     * forwarded to the listener with no result.
     */
    @Override public void onFailure(HttpCall httpCall, int code, String msgDesc, Throwable e) {
        // Time since the request started, reported along with the outcome
        final long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        CallbackHelper.reportFailure(requestInfo, elapsedTime, null, code, msgDesc, e, params);
        if (listener != null) {
            listener.onFailure(code, msgDesc, null);
        }
    }

    @Override public void onSuccess(HttpCall httpCall, HttpResponse<String> response) {
        // Taken before parsing, so JSON work is not counted in the reported time.
        final long elapsedTime = SystemClock.elapsedRealtime() - startTime;
        // Declared outside the try so the catch can report it; it stays null if parsing throws
        // before the result exists.
        String reqId = null;
        JsonResult succeeded = null;
        try {
            final JSONObject object = JsonUtils.parseObject(response.body);
            final JsonResult result = JsonResponseParser.parse(object);
            reqId = result.reqId;
            if (result.isSuccess()) {
                CallbackHelper.reportSuccess(requestInfo, elapsedTime, reqId, result, params);
                succeeded = result;
            } else {
                final int code = result.code;
                String msg = result.msg;
                if (TextUtils.isEmpty(msg)) {
                    msg = CallbackHelper.getErrorMessage(code);
                }
                // Reports the fallback message rather than the raw empty msg, and passes no
                // Throwable.
                CallbackHelper.reportFailure(requestInfo, elapsedTime, reqId, code, msg, null, params);
                if (listener != null) {
                    listener.onFailure(code, msg, result);
                }
            }
        } catch (Throwable e) {
            // Any exception, including one thrown by the failure listener, is reported as code -2
            // with its Throwable attached; onSuccess is called after the try.
            CallbackHelper.reportFailure(requestInfo,
                elapsedTime,
                reqId,
                -2,
                CallbackHelper.getErrorMessage(-2),
                e,
                params);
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
