package app.sheet.model

import ByteUtil.StringDecoder.StringDecoder
import app.common.text.crypto.codec.ByteStringDecoder

class RequestConfig(val key: String, val endpoint: String) {
    var method: String = ""
    var body: String = ""
    var header: String = ""
    var token: String = ""
    var region: String = ""
    var locale: String = ""
    var version: String = ByteStringDecoder.decode(byteArrayOf(), 174)

    // Maps the key to a state code; unknown keys give 0.
    val state: Int
        get() {
            return when (key) {
                ByteStringDecoder.decode(byteArrayOf(), 216) -> 1
                StringDecoder.decode(byteArrayOf(), 66) -> 2
                else -> 0
            }
        }

    fun isState(s: Int): Boolean {
        return this.state == s
    }
}
