/*
 * Reads itemCount from the fragment's CleanViewModel, reports a tracking event with a label chosen
 * from it, then posts 512 to selectedIds.
 */
package media.clean.ui

import app.tracking.EventTracker
import support.text.StringDecoder as ByteStringDecoder
import oo00ooOo.o0000O.o0OOOoo

// 按当前模式上报事件，并将筛选类型设为 512
class CleanResultAction(private val fragment: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val mode = fragment.viewModelOf().itemCount
        val event = ByteStringDecoder.decode(byteArrayOf(), 63)
        // Only counts 2 and 4 get their own label; any other value, including 0, takes the else
        // label.
        val label = when (mode) {
            2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
        }
        EventTracker.trackAction(event, label)
        fragment.viewModelOf().selectedIds.postValue(512)
    }
}
