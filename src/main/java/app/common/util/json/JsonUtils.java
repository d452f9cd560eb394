package app.common.util.json;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON reading for the HTTP callbacks; the opt* readers take a null object as empty. */
public final class JsonUtils {
    private JsonUtils() {
    }

    /** Throws JSONException when the text is not a JSON object. */
    public static JSONObject parseObject(String text) throws JSONException {
        return new JSONObject(text);
    }

    public static JSONObject optObject(JSONObject object, String key) {
        return object == null ? null : object.optJSONObject(key);
    }

    public static int optInt(JSONObject object, String key) {
        return object == null ? 0 : object.optInt(key);
    }

    public static String optString(JSONObject object, String key) {
        return object == null ? null : object.optString(key, null);
    }
}
