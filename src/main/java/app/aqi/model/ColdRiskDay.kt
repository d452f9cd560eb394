package app.aqi.model

import app.json.annotation.Key

/**
 * 感冒自然指数（每天）
 *
 */
class ColdRiskDay : SharedStore.ColdRiskIndex() {

    /**
     * 日期
     */
    @Key("date")
    private var date: String = ""

}
