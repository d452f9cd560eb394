package app.sheet.model

import ByteUtil.StringDecoder.StringDecoder
import support.text.StringDecoder as ByteStringDecoder

class RequestConfig(val key: String, val endpoint: String) {
    var method: String = ""
    var body: String = ""
    var header: String = ""
    var token: String = ""
    var region: String = ""
    var locale: String = ""
    var version: String = ByteStringDecoder.decode(byteArrayOf(), 174)
    var appId: String = ""
    var appKey: String = ""
    var channel: String = ""
    var channelName: String = ""
    var appSecret: String = ""

    // Maps the key to a state code; unknown keys give 0.
    val state: Int
        get() {
            return when (key) {
                ByteStringDecoder.decode(byteArrayOf(), 216) -> 1
                StringDecoder.decode(byteArrayOf(), 66) -> 2
                else -> 0
            }
        }

    fun resolveState(): Int = state

    fun isState(s: Int): Boolean {
        return this.state == s
    }

    /** [isState] under the name the news sources call. */
    fun matchesState(s: Int): Boolean = isState(s)

    /** [state] under the call form the news page switch reads. */
    fun isState(): Int = state

    companion object {
        /** The registry holding the current request config. */
        fun getInstance(): app.ui.tabs.FragmentRegistry = app.ui.tabs.FragmentRegistry.instance
    }
}
