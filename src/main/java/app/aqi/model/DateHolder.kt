package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 日期
 */
open class DateHolder {

    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""

}
