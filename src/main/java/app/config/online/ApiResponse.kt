/*
 * Gson-mapped response envelope holding a status string, a numeric code, a message and an optional
 * payload of type T.
 */
package app.config.online

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {

    @SerializedName("status")
    val status: String = ""

    @SerializedName("code")
    val code: Int = 0

    @SerializedName("message")
    val message: String = ""

    @SerializedName("data")
    val data: T? = null

}
