package app.aqi.model

import app.json.annotation.Key

/**
 * 信息仓库（共享模型类）
 *
 */
class SharedStore {

    /**
     * 紫外线指数
     */
    @Key("ultraviolet")
    var ultraviolet: UltravioletIndex = UltravioletIndex()

    open class UltravioletIndex {
        @Key("index")
        var index: Int = 0

        @Key("desc")
        lateinit var desc: String
    }

    /**
     * 舒适度指数
     */
    @Key("comfort")
    var comfort: ComfortIndex = ComfortIndex()

    open class ComfortIndex {
        @Key("index")
        private var index: Int = 0

        @Key("desc")
        var desc: String = ""
    }

    /**
     * 洗车指数
     */
    @Key("carWashing")
    var carWashing: CarWashIndex = CarWashIndex()

    open class CarWashIndex {
        @Key("index")
        private var index: Int = 0

        @Key("desc")
        lateinit var desc: String
    }

    /**
     * 穿衣指数
     */
    @Key("dressing")
    var dressing: DressingIndex = DressingIndex()

    open class DressingIndex {
        @Key("index")
        private var index: Int = 0

        @Key("desc")
        lateinit var desc: String
    }

    /**
     * 感冒自然指数
     */
    @Key("coldRisk")
    var coldRisk: ColdRiskIndex = ColdRiskIndex()

    open class ColdRiskIndex {
        /**
         * 感冒指数
         */
        @Key("index")
        private var index: Int = 0

        @Key("desc")
        lateinit var desc: String
    }

}
