/*
 * Receives ad slot events, logs each one with a derived prefix, forwards its status to the
 * fragment's top-ad callback, and finishes the page for some statuses.
 */
package app.ad.flow.status.fragment

import app.startup.tasks.ConfigHolder
import app.ad.model.AnyAdSlotKey as AdSlotKey
import androidx.core.util.Consumer
import support.text.StringDecoder as ByteStringDecoder

class AdEventConsumer(val fragment: UnlockRedPackFragment) : Consumer<AdSlotKey> {
    override fun accept(event: AdSlotKey) {
        val logger = ConfigHolder.createSecondaryIntent()
        val builder = StringBuilder()
            .append(ByteStringDecoder.decode(byteArrayOf(), 3))
        val bs = byteArrayOf()
        // Walks from the last index down to 1, xoring each byte with its still-unchanged
        // predecessor; index 0 is then xored with a fixed key.
        for (i in 6 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (bs[0].toInt() xor 202).toByte()
        logger.log(builder.append(String(bs, Charsets.UTF_8)).append(':').append(event).toString())
        // The callback runs before any finish, so it sees every status, including those that close
        // the page.
        fragment.topAdCallback.accept(event.status)
        // these statuses finish the page
        when (event.status.ordinal) {
            4 -> {
                UnlockRedPackFragment.finishActivity(fragment)
            }
            6, 7 -> {
                UnlockRedPackFragment.finishActivity(fragment)
            }
            else -> {}
        }
    }
}
