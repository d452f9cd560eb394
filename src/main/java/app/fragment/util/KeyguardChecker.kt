/*
 * Reports whether the keyguard is currently locked.
 */
package app.fragment.util

import android.app.KeyguardManager
import android.content.Context
import support.text.StringDecoder as ByteUtil

object KeyguardChecker {
    fun isDeviceLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(ByteUtil.decode(byteArrayOf(), 107)) as? KeyguardManager
        // If the service lookup does not return a KeyguardManager, the as? cast gives null and the
        // result is false.
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
