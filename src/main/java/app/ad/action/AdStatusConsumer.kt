/*
 * Reacts to an AdStatus passed through a Consumer: ordinal 3 navigates via EventDispatcher with a
 * string from StringDecoder, ordinals 6 and 7 run the given action, and null or other ordinals do
 * nothing.
 */
package app.ad.action

import app.console.report.EventDispatcher
import androidx.core.util.Consumer
import support.text.StringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusConsumer<T>(val action: () -> Unit):Consumer<Any> {
    override fun accept(data: Any?) {
        val status = data as AdStatus?
        status?.let {
            // Matching on ordinal ties each branch to the declaration order of AdStatus, so
            // reordering its constants changes what runs.
            when (it.ordinal) {
                3 -> {
                    EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 250))
                }
                6 -> {
                    action.invoke()
                }
                7 -> {
                    action.invoke()
                }
            }
        }
    }
}
