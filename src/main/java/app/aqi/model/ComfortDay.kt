package app.aqi.model

import app.json.annotation.Key

/**
 * 舒适度指数（每天）
 *
 */
class ComfortDay : SharedStore.ComfortIndex() {

    /**
     * 日期
     */
    @Key("date")
    private var date: String = ""

}
