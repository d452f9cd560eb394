/*
 * Runs once, on first access to the object: it logs a message, then on API 26 and above registers
 * a low-importance notification channel with lights and badge turned off.
 */
package system

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import app.context.getApplication
import support.text.StringDecoder as ByteDecoder
import support.text.StringDecoder

object ChannelSetup {

    init {
        DebugLog.log(
            StringDecoder.decode(byteArrayOf(), 169),
            ByteDecoder.decode(byteArrayOf(), 22))
        // NotificationChannel only exists from API 26, so older devices skip channel creation.
        if (Build.VERSION.SDK_INT >= 26) {
            val channel = NotificationChannel(
                StringDecoder.decode(byteArrayOf(), 212),
                ByteDecoder.decode(byteArrayOf(), 123),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.enableLights(false)
            channel.setShowBadge(false)
            val notificationManager = getApplication().getSystemService(
                StringDecoder.decode(
            byteArrayOf(), 86
        )
        ) as NotificationManager
            // Creating a channel whose ID already exists does not add a second one.
            notificationManager.createNotificationChannel(channel)
        }
        ByteDecoder.decode(byteArrayOf(), 111)
        StringDecoder.decode(byteArrayOf(), 250)
    }
}
