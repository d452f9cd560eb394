package app.sdk.core.net.http.result;

import org.json.JSONObject;

/** A result that also keeps its "data" object. */
public class DataResult extends BaseResult {
    public JSONObject data;
}
