/*
 * Gson envelope: payload from "data" and errno, which stays -1 when absent; only the payload is
 * readable.
 */
package ads.ui.templates

import com.google.gson.annotations.SerializedName

open class BaseResponse<T> {
    @SerializedName("data")
    private var data: T? = null

    @SerializedName("errno")
    private var errno = -1

    fun getData(): T? {
        return data
    }

}
