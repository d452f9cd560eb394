/*
 * Reports a prompt action to EventTracker, choosing the action string by the view model's
 * itemCount, then sets the view model's selectedIds to 128.
 */
package media.clean.ui

import app.tracking.EventTracker
import support.text.StringDecoder as ByteUtil
import support.text.StringDecoder as ByteStringDecoder

class PromptAction(private val CyleLorFragment2: DocumentCleanFragment) : () -> Unit {
    override fun invoke() {
        val currentType = CyleLorFragment2.viewModelOf().itemCount

        val name = ByteStringDecoder.decode(byteArrayOf(), 63)

        // itemCount 2 and 4 each get their own action string, and any other count, 0 included,
        // falls to the third.
        val action = when (currentType) {
            2 -> ByteUtil.decode(byteArrayOf(), 253)
            4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
            else -> ByteUtil.decode(byteArrayOf(), 136)
        }

        EventTracker.trackAction(name, action)

        val vm = CyleLorFragment2.viewModelOf()
        vm.selectedIds.setValue(128)
    }

}
