package app.aqi.model

import app.json.annotation.Key

/**
 * 紫外线指数（每天）
 * 
 */
class UltravioletDay : SharedStore.UltravioletIndex() {

    /**
     * 日期
     */
    @Key("date")
    private var date: String = ""

}
