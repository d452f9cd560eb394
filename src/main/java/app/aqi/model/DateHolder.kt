package app.aqi.model

import app.json.annotation.Key

/**
 * 日期
 */
open class DateHolder {

    /**
     * 日期
     */
    @Key("date")
    private var date: String = ""

}
