/*
 * Builds the RemoteViews for the traffic widget. The views hold a text label with a size level and
 * formatted bytes, a progress bar scaled against a stored maximum, and two buttons. Each button
 * sends an explicit broadcast to BootReceiver. The maximum is read from MMKV on each build, and
 * the code writes the new value back to MMKV when it is at least as large as the stored one.
 */
package app.widget.views

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import mmkv.store.MmkvStore
import app.junk.permission.TrafficStatsUtil
import support.text.StringDecoder as ByteStringDecoder
import com.xhyandroidkl.ywqctstech.R
import oo00ooOo.o0000O.o0OOOoo
import app.boot.BootReceiver

object WidgetViews {


    // Decoded once when the object is initialized; the value is not read afterwards
    private val classBroatBack = o0OOOoo.oOoOO0(
        byteArrayOf(),
        136
    )
    /**
     * setClass makes the intent explicit, so only BootReceiver receives it. Both buttons use
     * request code 0, but their actions differ, so the intents are not equal and each button gets
     * its own PendingIntent.
     */
    fun createPendingBroadcast(context: Context, action:String): PendingIntent {
        return PendingIntent.getBroadcast(context,
            0,
            Intent(action).apply {
                setClass(context, BootReceiver::class.java)
            },
            PendingIntent.FLAG_UPDATE_CURRENT)
    }
    
    fun buildRemoteViews(context: Context, newReceived: Long): RemoteViews? {
        return try {
            RemoteViews(context.packageName, R.layout.f3n).apply {
                val sizeLevelLabel = TrafficStatsUtil.sizeLevelLabel(newReceived) + " " + TrafficStatsUtil.formatBytes(newReceived)
                setTextViewText(R.id.b4e, sizeLevelLabel)
                val kvStore = MmkvStore.getInstance()
                val latMaxBytes = ByteStringDecoder.decode(byteArrayOf(), 19)
                // lastData is never below newReceived, so the condition below holds only when
                // newReceived is at least the stored value.
                val lastData = maxOf(kvStore.mmkv.decodeLong(latMaxBytes, 0L), newReceived)
                if (newReceived >= lastData) {
                    kvStore.mmkv.encode(ByteStringDecoder.decode(byteArrayOf(), 201), lastData)
                }
                // For example, stored 800 and new 200 give 0.25, so the bar shows 25 of 100. When
                // both values are 0, 0/0 is NaN, and toInt gives 0.
                val progress = 1.0f * newReceived / lastData
                setProgressBar(R.id.u2b, 100, (progress * 100).toInt(), false)

                setOnClickPendingIntent(R.id.c7n, createPendingBroadcast(context, BootReceiver.ACTION_STOP))
                setOnClickPendingIntent(R.id.wp8, createPendingBroadcast(context, BootReceiver.ACTION_BRING_FRONT))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
