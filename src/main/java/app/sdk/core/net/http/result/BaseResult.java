package app.sdk.core.net.http.result;

import org.json.JSONObject;

/** Common fields of a server answer: code 0 is success. */
public class BaseResult {
    public int code;
    public String msg;
    public String reqId;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** Fills the common fields from "code", "msg" and "req_id". */
    public void parseJson(JSONObject object) {
        setCode(object.optInt("code", -1));
        msg = object.optString("msg", null);
        reqId = object.optString("req_id", null);
    }
}
