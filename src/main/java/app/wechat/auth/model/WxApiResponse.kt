/*
 * Gson-mapped base for WeChat API replies, carrying the error code and message.
 */
package app.wechat.auth.model

import com.google.gson.annotations.SerializedName

open class WxApiResponse(
    @SerializedName("errcode")
    val errCode: Int? = 0,
    @SerializedName("errmsg")
    val errMsg: String? = ""
)
