/*
 * Turns a JSON string into a TimestampHolder subtype for an RxJava mapping step, using the app's
 * shared Gson and the given reflective Type. If DateFormatter.isDifferentDay reports the parsed
 * timestamp, refresh() is called before the model is returned. Empty input and parse failures are
 * logged and yield null instead of an error.
 */
package app.ads.parse

import app.anim.fly.DateFormatter
import app.anim.filter.LoggerFactory
import app.base.di.AppComponentHolder
import support.text.StringDecoder
import io.reactivex.rxjava3.functions.Function
import support.text.StringDecoder as TextCipher
import java.lang.reflect.Type

class JsonResponseParser<T, R : TimestampHolder>(tag: String, responseType: Type) :
    Function<String?, R?> {
    private val tag: String?
    private val responseType: Type

    init {
        this.tag = tag
        this.responseType = responseType
    }

    public override fun apply(json: String?): R? {
        var model: R? = null
        try {
            // Null or empty input returns null without calling Gson.
            if (json == null || json.length == 0) {
                LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 234)).error(
                    TextCipher.decode(byteArrayOf(), 117) + tag + StringDecoder.decode(byteArrayOf(), 82))
                return null
            }
            model = AppComponentHolder.baseAppComponent.gson().fromJson<R>(json, responseType)
            // Refresh the timestamp when the cached data is from another day
            if (DateFormatter.isDifferentDay(model?.timestamp)) {
                // Gson can return null, for example for the literal JSON null, so the model is
                // checked before refreshing.
                if (model != null) {
                    model.refresh()
                }
            }
            LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 234)).debug(
                TextCipher.decode(byteArrayOf(), 161) + (if (model != null) model.javaClass
                    .getSimpleName() else TextCipher.decode(byteArrayOf(), 123)) + StringDecoder.decode(byteArrayOf(), 95) + model?.timestamp)
            LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 234)).info(
                TextCipher.decode(byteArrayOf(), 136) + (if (model != null) model.toString() else null))
        } catch (e: Exception) {
            // Any exception is swallowed. If logging threw after parsing, the already parsed model
            // is still returned; otherwise null.
            LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 234)).error(
                TextCipher.decode(byteArrayOf(), 24) + e.message)
        }
        return model
    }
}
