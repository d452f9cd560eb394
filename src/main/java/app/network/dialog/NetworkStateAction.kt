/*
 * Reacts to a network state code for the host's dialog: every code is logged, then code 2 closes
 * the dialog and codes 4 and 5 reveal its error text.
 */
package app.network.dialog

import android.view.View
import support.text.StringDecoder as ByteDecoder2
import support.text.StringDecoder as ByteDecoder
import kotlin.jvm.internal.Lambda
import system.DebugLog

class NetworkStateAction(
    @JvmField val host: WifiPasswordClickListener,
) : Lambda<Unit>(1), (Int?) -> Unit {
    /**
     * A null or unlisted code matches no branch below and is only logged.
     */
    override fun invoke(integer: Int?) {
        DebugLog.log(
            ByteDecoder.decode(byteArrayOf(), 207),
            ByteDecoder2.decode(byteArrayOf(), 145) + integer
        )

        // network state codes: 2 connected, 4 authentication failed, 5 timeout
        when (integer) {
            // The code is handed to the dialog before it is dismissed.
            2 -> {
                host.dialog.setNetworkState(integer)
                host.dialog.dismiss()
            }

            4 -> {
                host.dialog.binding.errorText.visibility = View.VISIBLE
                host.dialog.binding.errorText.text = ByteDecoder.decode(byteArrayOf(), 52)
            }

            5 -> {
                host.dialog.binding.errorText.visibility = View.VISIBLE
                host.dialog.binding.errorText.text = ByteDecoder.decode(byteArrayOf(), 133)
            }
        }

    }
}
