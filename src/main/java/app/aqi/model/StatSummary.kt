package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 数据统计
 */
open class StatSummary<T> : DateHolder() {

    /** 平均值 */
    @SerializedName("avg")
    var avg: T? = null

    /** 最小值 */
    @SerializedName("min")
    var min: T? = null

    /** 最大值 */
    @SerializedName("max")
    var max: T? = null

}
