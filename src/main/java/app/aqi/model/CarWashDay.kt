package app.aqi.model

import app.json.annotation.Key

/**
 * 洗车指数（每天）
 *
 */
class CarWashDay : SharedStore.CarWashIndex() {

    /**
     * 日期
     */
    @Key("date")
    private var date: String = ""

}
