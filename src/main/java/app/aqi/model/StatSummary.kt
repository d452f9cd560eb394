package app.aqi.model

import app.json.annotation.Key

/**
 * 数据统计
 */
open class StatSummary<T> : DateHolder() {

    /** 平均值 */
    @Key("avg")
    var avg: T? = null

    /** 最小值 */
    @Key("min")
    var min: T? = null

    /** 最大值 */
    @Key("max")
    var max: T? = null

}
