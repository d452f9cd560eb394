package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 舒适度指数（每天）
 *
 */
class ComfortDay : SharedStore.ComfortIndex() {

    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""

}
