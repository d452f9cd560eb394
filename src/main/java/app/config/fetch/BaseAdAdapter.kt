/*
 * Holds an immutable set of adapter settings: two flags, a VersionPair range and three Callable
 * resolvers. The resolvers are stored but never called here. The defaults point policyResolver at
 * AppComponentHolder and tagResolver at ProgressObserver, so callers only have to supply range and
 * classResolver.
 */
package app.config.fetch

import app.anim.filter.LoggerFactory.AdLogger
import app.util.format.message.LogFormatter as BuilderFinisher
import support.text.StringDecoder as ByteDecoder
import java.util.concurrent.Callable
import support.text.StringDecoder

data class BaseAdAdapter(
    val strict: Boolean = false,
    val range: VersionPair,
    val classResolver: Callable<Class<*>>,
    val policyResolver: Callable<AdLogger> = AppComponentHolder,
    val caching: Boolean = false,
    val async: Boolean = false,
    val tagResolver: Callable<String> = ProgressObserver,
) {
    /**
     * This replaces only the generated toString; equals, hashCode and copy stay generated. It puts
     * a decoded label before each of the seven fields in declaration order, then lets
     * finishDecoded produce the final text.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 238)).append(strict)
            .append(ByteDecoder.decode(byteArrayOf(), 249)).append(range)
            .append(ByteDecoder.decode(byteArrayOf(), 27)).append(classResolver)
            .append(StringDecoder.decode(byteArrayOf(), 212))
            .append(policyResolver)
            .append(ByteDecoder.decode(byteArrayOf(), 133))
            .append(caching)
            .append(ByteDecoder.decode(byteArrayOf(), 215)).append(async)
            .append(StringDecoder.decode(byteArrayOf(), 250)).append(tagResolver)
        return BuilderFinisher.finishDecoded(byteArrayOf(), 178, builder)
    }
}
