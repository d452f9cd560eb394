package app.sdk.core.net.http.result;

import org.json.JSONObject;

/** A result that keeps the whole answer it was parsed from. */
public class JsonResult extends BaseResult {
    public JSONObject json;
}
