package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 感冒自然指数（每天）
 *
 */
class ColdRiskDay : SharedStore.ColdRiskIndex() {

    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""

}
