package app.feed.config

/**
 * Section "b" of the online config (OnlineConfigData.sectionB), read with Gson: the page type,
 * how long the start may wait ([timeout]), the splash retry delay in seconds ([retryDelay]) and
 * the notice text, and the two numbers the popups start from ([retryCount], [sortWeight]);
 * [ChannelRule] is one rule of a flow, picked by its id.
 */
class NewsConfig2 {
    private var type: String? = null

    var timeout: Long = -1L

    var retryDelay: Long = 0L

    var noticeText: String? = null

    var retryCount: Int? = null

    var sortWeight: Int? = null

    fun getType(): String = type.orEmpty()

    /** 1: the lock screen may start (the start flow stops otherwise). */
    var offlineFlag: Int = 0

    fun hasOfflineFlag(): Boolean = offlineFlag == 1

    class ChannelRule {
        var id: String = ""

        var paths: List<String>? = null

        private var category: String? = null

        private var closeFlag: String? = null

        fun getCategory(): String = category.orEmpty()

        fun setCloseFlag(flag: String) {
            closeFlag = flag
        }

        /** Whether the rule's close flag is set. */
        fun isClosed(): Boolean {
            val flag = closeFlag
            return !flag.isNullOrEmpty() && flag != "0"
        }
    }
}
