package app.sdk.core.net.http.support;

import app.sdk.core.net.http.result.BaseResult;

/** Hears whether a call succeeded; a failure may come with the result that told of it. */
public interface ResponseListener {
    void onSuccess(BaseResult result);

    void onFailure(int code, String msg, BaseResult result);
}
