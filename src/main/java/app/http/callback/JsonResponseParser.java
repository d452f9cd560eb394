package app.http.callback;

import org.json.JSONObject;

import app.sdk.core.net.http.result.JsonResult;

/** Reads the common fields of an answer and keeps the answer with them. */
public final class JsonResponseParser {
    private JsonResponseParser() {
    }

    public static JsonResult parse(JSONObject object) {
        final JsonResult result = new JsonResult();
        result.parseJson(object);
        result.json = object;
        return result;
    }
}
