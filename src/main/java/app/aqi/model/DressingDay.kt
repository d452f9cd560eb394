package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 穿衣指数（每天）
 *
 */
class DressingDay : SharedStore.DressingIndex() {

    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""

}
