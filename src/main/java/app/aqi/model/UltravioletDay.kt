package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 紫外线指数（每天）
 * 
 */
class UltravioletDay : SharedStore.UltravioletIndex() {

    /**
     * 日期
     */
    @SerializedName("date")
    private var date: String = ""

}
