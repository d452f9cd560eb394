/*
 * Logs every AdStatus it receives, null included, and reports a navigation event only for the
 * status at ordinal 3. As a data object it is one shared instance, used by
 * AdActionHandler.statusListener.
 */
package app.ad.action

import androidx.core.util.Consumer
import app.log2.Logger
import support.text.StringDecoder as ByteStringDecoder
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.console.report.EventDispatcher
import oo00ooOo.o0000O.o0OOOoo

data object AdStatusListener : Consumer<AdStatus> {
    override fun accept(t: AdStatus?) {
        // A null status is still logged, because string concatenation appends the text "null".
        Logger.log(
            ByteStringDecoder.decode(byteArrayOf(), 34),
            o0OOOoo.oOoOO0(byteArrayOf(), 215) + t
        )

        // Only the status at ordinal 3 is reported
        if (t?.ordinal == 3) {
            // The check relies on declaration order, so reordering AdStatus would change which
            // status is reported.
            EventDispatcher.onNavigate(o0OOOoo.oOoOO0(byteArrayOf(), 124))
        }
    }
}
