package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 洗车指数（每天）
 *
 */
class CarWashDay : SharedStore.CarWashIndex() {

    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""

}
