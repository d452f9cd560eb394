/*
 * Gson wrapper: payload from "res" and a "version" defaulting to empty; only the payload is
 * readable.
 */
package ads.ui.templates

import com.google.gson.annotations.SerializedName

class NewsBinding <T> {
    @SerializedName("res")
    private var res: T? = null

    @SerializedName("version")
    private var version = ""

    fun getRes(): T? {
        return res
    }
}
