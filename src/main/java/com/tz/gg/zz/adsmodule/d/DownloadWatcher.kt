/*
 * Broadcast receiver that reacts to intents by action. One action is accepted and ignored, and
 * another only logs a positive id. A third logs the id and passes the matching item from
 * AppComponentHolder to its handle method.
 */
package com.tz.gg.zz.adsmodule.d

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.anim.filter.LoggerFactory
import support.text.StringDecoder
import app.module.feature.download.core.manager.AppComponentHolder
import support.text.StringDecoder as ByteUtil
import java.util.concurrent.atomic.AtomicBoolean

class DownloadWatcher(context: Context) : BroadcastReceiver() {

    /**
     * Keeps the application context, not the constructor argument, so the receiver does not keep a
     * shorter-lived context alive.
     */
    private val appContext: Context = context.applicationContext
    val context: Context get() = appContext
    /**
     * Because this is a getter, a logger is fetched on every use rather than cached.
     */
    private val logger: LoggerFactory.AdLogger get() = LoggerFactory.getLogger(StringDecoder.decode(byteArrayOf(), 102))
    val registered: AtomicBoolean = AtomicBoolean(false)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) {
            return
        }
        if (intent == null) {
            return
        }

        when (intent.action) {
            StringDecoder.decode(byteArrayOf(), 214) -> {
                // recognised action that needs no handling
            }
            ByteUtil.decodeString(byteArrayOf(), 38) -> {
                // The extra key is the same decoded string as the action. A missing extra yields
                // -1, which the check below filters out along with zero.
                val id = intent.getLongExtra(ByteUtil.decodeString(byteArrayOf(), 38), -1L)
                if (id > 0L) {
                    logger.debug(StringDecoder.decode(byteArrayOf(), 200) + id)
                }
            }
            StringDecoder.decode(byteArrayOf(), 164) -> {
                // Here the id comes from a key other than the action. Only positive ids go on to
                // the holder, so a missing extra (-1) handles nothing.
                val id = intent.getLongExtra(StringDecoder.decode(byteArrayOf(), 193), -1L)
                if (id > 0L) {
                    logger.info(StringDecoder.decode(byteArrayOf(), 180) + id)
                    // The result of getById goes straight to handle and is not checked here.
                    AppComponentHolder.instance.also {
                        it.handle(it.getById(id))
                    }
                }
            }
        }
    }
}
