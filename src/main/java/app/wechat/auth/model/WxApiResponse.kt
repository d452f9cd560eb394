package app.wechat.auth.model

import app.json.mapping.annotation.AppComponentHolder

open class WxApiResponse(
    @AppComponentHolder("errcode")
    val errCode: Int? = 0,
    @AppComponentHolder("errmsg")
    val errMsg: String? = ""
)
