/*
 * Gson model holding one float.
 */
package app.aqi.model

/**
 * 对象范围值的一项（ObjectRange 的平均、最小、最大值）
 */
class SummaryValue {

    /**
     * value stays null when the JSON has no "value" key.
     */
    @com.google.gson.annotations.SerializedName("value")
    var value: Float? = null
}
