package app.feed.config

/**
 * Section "a" of the online config: the delays, lists, limits and switches of the app's features,
 * as the debug console shows them. Fields missing from the config keep the defaults below.
 */
class AppSettings {
    var firstDelay: Long = 0
    var secondDelay: Long = 0
    var thirdDelay: Long = 0
    var fourthDelay: Long = 0
    var fifthDelay: Long = 0
    var sixthDelay: Long = 0

    var statusItems: List<Item>? = null
    var statusKey: String? = null
    var statusFirst: Int = 0
    var statusSecond: Int = 0

    var listItems: List<Item>? = null
    var listState: Int = 0

    var listIndexItems: List<Item>? = null
    var listIndexLimit: Int = 0

    var primaryText: String? = null
    var secondaryText: String? = null
    var taskDetailState: Int = 0

    var taskCountItems: List<Item>? = null
    var taskCountLimit: Int = 0
    var taskCountState: Int = 0

    var detailedItems: List<Item>? = null
    var detailedName: String? = null
    var detailedNote: String? = null
    var detailedLimit: Int = 0
    var detailedState: Int = 0

    var typeItems: List<Item>? = null
    var typeState: Int = 0

    /** 1: the debug console may open. */
    var consoleEnabled: Int = 1

    /** 1: the second feature switch is on. */
    var enable2: Int = 1

    fun isConsoleEnabled(): Boolean = consoleEnabled == 1

    fun isEnable2Valid(): Boolean = enable2 == 1

    /** 1: the tab the "ccy" switch guards is shown. */
    var ccy: Int = 0

    /** 1: the tab the "csy" switch guards is shown. */
    var csy: Int = 0

    fun isCcyValid(): Boolean = ccy == 1

    fun isCsyValid(): Boolean = csy == 1

    /** 1: the lottery, scratch-card and phone entries of the menu open their pages. */
    var lottery: Int = 0
    var ggl: Int = 0
    var phone: Int = 0

    fun hasLottery(): Boolean = lottery == 1

    fun isGglValid(): Boolean = ggl == 1

    fun isPhoneValid(): Boolean = phone == 1

    /** One entry of a feature's list: a key and its value. */
    class Item {
        var key: String? = null
        var value: String? = null

        override fun toString(): String = "$key=$value"
    }
}
