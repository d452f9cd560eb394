package app.sdk.core.net.http.support;

import android.util.Log;

import org.json.JSONObject;

import java.util.Map;

import app.http.callback.RequestInfo;
import app.sdk.core.net.http.result.BaseResult;
import app.sdk.core.net.http.result.DefaultResult;

/** Shared parts of the HTTP callbacks: the result parser, the texts for failure codes and the call log. */
public final class CallbackHelper {
    private static final String TAG = "HttpCallback";

    private CallbackHelper() {
    }

    public static BaseResult parseResult(JSONObject object) {
        final BaseResult result = new DefaultResult();
        result.parseJson(object);
        return result;
    }

    /** -2: the answer could not be read; -4: no answer in time; other codes: the server refused. */
    public static String getErrorMessage(int code) {
        switch (code) {
            case -2:
                return "Could not read the server's answer";
            case -4:
                return "The request timed out";
            default:
                return "Request failed (" + code + ")";
        }
    }

    public static void reportSuccess(RequestInfo requestInfo, long elapsedTime, String reqId,
                                     BaseResult result, Map params) {
        Log.d(TAG, requestInfo + " ok in " + elapsedTime + "ms, req " + reqId + ", params " + params);
    }

    public static void reportFailure(RequestInfo requestInfo, long elapsedTime, String reqId, int code,
                                     String msg, Throwable e, Map params) {
        Log.w(TAG, requestInfo + " failed in " + elapsedTime + "ms, req " + reqId + ": " + code + " " + msg
            + ", params " + params, e);
    }
}
