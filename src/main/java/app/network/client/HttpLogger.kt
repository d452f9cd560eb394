/*
 * Sends every line that HttpLoggingInterceptor produces to the info log on PathConfig.instance,
 * tagged with a decoded string.
 */
package app.network.client

import app.storage.files.PathConfig
import app.util.log.info
import support.text.StringDecoder as ByteStringDecoder
import okhttp3.logging.HttpLoggingInterceptor

class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        PathConfig.instance.info(ByteStringDecoder.decode(byteArrayOf(), 238), message)
    }
}
