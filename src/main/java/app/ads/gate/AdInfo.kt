/*
 * Holds an ad's format type, fixed at construction, and an untyped payload that starts as null and
 * may be set later; the class is open for subclassing.
 */
package app.ads.gate

import app.util.format.message.LogFormatter as StringBuilderDecoder
import support.text.StringDecoder

/**
 * 广告信息类。
 *
 * 用于在广告加载、展示等流程中存储广告类型和相关数据。
 *
 * @property type 广告类型
 * @property payload 广告相关数据
 */
open class AdInfo(
    val type: String
) {
    /**
     * 广告相关的附加数据。
     */
    var payload: Any? = null

    /**
     * Builds the text from decoded fragments placed around type and payload, then hands the
     * builder to appendDecoded, which produces the returned string.
     */
    override fun toString(): String {
        return StringBuilderDecoder.appendDecoded(byteArrayOf(), 3, StringBuilder().apply {
            append(StringDecoder.decode(byteArrayOf(), 65))
            append(type)
            append(StringDecoder.decode(byteArrayOf(), 67))
            append(payload)
        })
    }
}
