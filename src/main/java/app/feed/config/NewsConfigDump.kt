/*
 * Builds a text dump of a NewsConfig's identifiers, slots, video settings and related message,
 * which NewsConfig's own toString leaves out. A decoded label goes before each value. relatedMsg,
 * the last value, goes to StringFormatter.wrap with ')' instead of being appended.
 */
package app.feed.config

import com.support.format.text.StringFormatter
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil

class NewsConfigDump(val config: NewsConfig) {
    override fun toString(): String {
        return StringFormatter.wrap(
            StringBuilder().append(ByteUtil.decode(byteArrayOf(), 53)).append(config.appId ?: "")
                .append(ByteStringDecoder.decode(byteArrayOf(), 23)).append(config.code ?: "")
                .append(ByteUtil.decode(byteArrayOf(), 75)).append(config.appKey ?: "")
                .append(ByteStringDecoder.decode(byteArrayOf(), 222)).append(config.listMsg ?: "").append(',')
                .append(ByteUtil.decode(byteArrayOf(), 66)).append(config.slotOne ?: "")
                .append(ByteStringDecoder.decode(byteArrayOf(), 167)).append(config.slotTwo ?: "").append(',')
                .append(ByteStringDecoder.decode(byteArrayOf(), 221)).append(config.videoBack ?: "")
                .append(ByteUtil.decode(byteArrayOf(), 79)).append(config.videoBase ?: "")
                .append(ByteStringDecoder.decode(byteArrayOf(), 98)),
            config.relatedMsg ?: "",
            ')'
        )
    }
}
