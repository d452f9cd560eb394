/*
 * Gson model grouping five life indices, each an integer index with description text. The nested
 * classes are open so the per-day classes can extend them and add a date. Each outer field starts
 * with a default instance, so a missing JSON key leaves that instance in place rather than null.
 */
package app.aqi.model

import com.google.gson.annotations.SerializedName

/**
 * 信息仓库（共享模型类）
 *
 */
class SharedStore {

    /**
     * 紫外线指数
     */
    @SerializedName("ultraviolet")
    var ultraviolet: UltravioletIndex = UltravioletIndex()

    open class UltravioletIndex {
        @SerializedName("index")
        var index: Int = 0

        // Unlike ComfortIndex, desc here is lateinit, so reading it when the JSON had no desc
        // throws.
        @SerializedName("desc")
        lateinit var desc: String
    }

    /**
     * 舒适度指数
     */
    @SerializedName("comfort")
    var comfort: ComfortIndex = ComfortIndex()

    open class ComfortIndex {
        @SerializedName("index")
        private var index: Int = 0

        // Defaults to an empty string, so it can be read even when the key is absent.
        @SerializedName("desc")
        var desc: String = ""
    }

    /**
     * 洗车指数
     */
    @SerializedName("carWashing")
    var carWashing: CarWashIndex = CarWashIndex()

    open class CarWashIndex {
        @SerializedName("index")
        private var index: Int = 0

        @SerializedName("desc")
        lateinit var desc: String
    }

    /**
     * 穿衣指数
     */
    @SerializedName("dressing")
    var dressing: DressingIndex = DressingIndex()

    open class DressingIndex {
        @SerializedName("index")
        private var index: Int = 0

        @SerializedName("desc")
        lateinit var desc: String
    }

    /**
     * 感冒自然指数
     */
    @SerializedName("coldRisk")
    var coldRisk: ColdRiskIndex = ColdRiskIndex()

    open class ColdRiskIndex {
        /**
         * 感冒指数
         */
        @SerializedName("index")
        private var index: Int = 0

        @SerializedName("desc")
        lateinit var desc: String
    }

}
