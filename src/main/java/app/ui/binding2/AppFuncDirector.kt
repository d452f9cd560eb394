/*
 * Opens the main screen for an incoming intent and decides a priority value from widget and
 * install state. handle starts MainActivity and passes on only the incoming data URI. priority
 * returns 1 at once when the memory widget is already pinned or the stored time gives zero days.
 * Otherwise it returns 0 and starts a coroutine that runs after a 2-second delay. The coroutine
 * picks a value from the remote config or a version-based fallback, may request a widget pin, and
 * always stores the current time.
 */
package app.ui.binding2

import android.content.Context
import android.content.Intent
import app.console.report.AppProxy
import app.config.online.RemoteConfigCache
import app.feed.config.LookupTable
import app.core.base.console.config.online.MockStringList
import app.intent.IntentHandler
import app.system.os.build.AndroidVersionChecks
import app.storage.kv2.KvStore
import app.widget.memory.MemoryWidgetManager
import app.fragment.util.DaysCalculator
import support.text.StringDecoder as ByteStringDecoder
import app.main.MainActivity
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oo00ooOo.o0000O.o0OOOoo
import java.util.Date

class AppFuncDirector : IntentHandler {

    /**
     * Only the data URI is copied, so the action and extras of the incoming intent are dropped;
     * the result is always 0.
     */
    override fun handle(context: Context, intent: Intent?): Int {
        val intent1 = Intent(context, MainActivity::class.java)
        if (intent != null) {
            val data = intent.data
            if (data != null) {
                intent1.data = data
            }
        }
        context.startActivity(intent1)
        return 0
    }

    override fun priority(context: Context, intent: Intent?): Int {
        val isPinned = MemoryWidgetManager.isWidgetPinned(context)
        if (isPinned) {
            return 1
        }
        // A missing key yields 0L, and that value still goes to DaysCalculator.daysSince.
        val installTime = KvStore.instance.mmkv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 245), 0L)
        val days = DaysCalculator.daysSince(installTime)
        // This early return also skips the coroutine, so neither the pin request nor the time
        // write happens on this path.
        if (days == 0) {
            return 1
        }
        // The coroutine is not tied to the caller, outlives this call and keeps the passed
        // context.
        GlobalScope.launch {
            delay(2000);
            val toolsKitPackage: LookupTable = MockStringList()
            val remoteConfig = RemoteConfigCache.instance.config
            var autoPromotePackage =
                remoteConfig?.holder?.toolsKit
            // This branch is taken when the config, its holder or toolsKit is null, or when
            // toolsKit is empty.
            if (autoPromotePackage.isNullOrEmpty()) {
                AppProxy.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 216) + autoPromotePackage + "]")
                // If either version check is true, one decoded value is chosen; otherwise the
                // other one is.
                val fallbackPackage = if (AndroidVersionChecks.isVersionOne() || AndroidVersionChecks.isVersionTwo()) {
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        92
                    )
                } else {
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        217
                    )
                }
                // Logged with the value from the remote config, before the fallback replaces it
                AppProxy.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 46) + autoPromotePackage + "]")
                autoPromotePackage = fallbackPackage
            } else {
                AppProxy.getLogger().log(ByteStringDecoder.decode(byteArrayOf(), 28) + autoPromotePackage + "]")
            }
            // Both conditions must hold; && means hasPackageInstalledRef is only called when the
            // strings are equal.
            val matches = autoPromotePackage == o0OOOoo.oOoOO0(
                byteArrayOf(),
                184
            ) && toolsKitPackage.hasPackageInstalledRef()
            if (matches) {
                // The pin request gets the application context rather than the context passed in.
                val application = context.applicationContext
                MemoryWidgetManager.requestPinWidget(application)
            }
            // The time is stored in epoch milliseconds on every run, whether or not a pin was
            // requested.
            KvStore.instance.mmkv.encode(o0OOOoo.oOoOO0(
                byteArrayOf(),
                86
            ), Date().getTime())
        }
        return 0
    }
}
