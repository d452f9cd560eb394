/*
 * Logs each accepted slot key and forwards true to the delegate only when the status ordinal is 6
 * or 7; other statuses forward nothing.
 */
package app.network.callback

import app.network.check.PermissionHelper
import app.ad.model.AdSlotKey
import androidx.core.util.Consumer
import support.text.StringDecoder as ByteUtil

class StateEventConsumer<T>(private val delegate: Consumer<Boolean>) : Consumer<T> {
    override fun accept(key: T) {
        val state = key as AdSlotKey<*>
        PermissionHelper.createPermissionRequest().log(ByteUtil.decode(byteArrayOf(), 155) + state)
        when (state.status.ordinal) {
            6, 7 -> this.delegate.accept(true)
        }
    }
}
