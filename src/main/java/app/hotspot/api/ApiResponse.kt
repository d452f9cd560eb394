/*
 * Gson envelope for a response: the payload under result and an integer success field that stays 0
 * when absent.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("result")
    var result: T? = null

    @SerializedName("success")
    private var success: Int = 0
}
