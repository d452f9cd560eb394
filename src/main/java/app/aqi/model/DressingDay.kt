package app.aqi.model

import app.json.annotation.Key

/**
 * 穿衣指数（每天）
 *
 */
class DressingDay : SharedStore.DressingIndex() {

    /**
     * 日期
     */
    @Key("date")
    private var date: String = ""

}
