package app.scene.warmup

import android.app.AppOpsManager
import android.content.Context
import android.os.PowerManager
import android.os.Process
import android.provider.Settings
import android.view.accessibility.AccessibilityManager
import androidx.core.app.NotificationManagerCompat

/** Hands out the engine that reads the app's permission and setting states (the toolbox logs them). */
class EngineProvider private constructor() {

    fun createEngine(): PermissionEngine = PermissionEngine()

    /** Reads one permission or setting state of this app per call. */
    class PermissionEngine {
        /** Whether the app may draw over other apps. */
        fun isOverlayGranted(context: Context): Boolean = Settings.canDrawOverlays(context)

        /** Whether the app may read usage statistics (app-op GET_USAGE_STATS allowed). */
        fun isUsageStatsGranted(context: Context): Boolean = opAllowed(context, AppOpsManager.OPSTR_GET_USAGE_STATS)

        /** Whether the system still applies battery optimisation to the app. */
        fun isBatteryOptimized(context: Context): Boolean {
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            return !power.isIgnoringBatteryOptimizations(context.packageName)
        }

        /** Whether accessibility is switched on. */
        fun isAccessibilityEnabled(context: Context): Boolean =
            (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isEnabled

        /** Whether the floating-window app-op (SYSTEM_ALERT_WINDOW) is allowed. */
        fun isFloatWindowEnabled(context: Context): Boolean = opAllowed(context, AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW)

        /** Whether a floating window of the app can be shown now (overlay permission held). */
        fun isFloatWindowShown(context: Context): Boolean = Settings.canDrawOverlays(context)

        /** Whether the app's notifications are enabled. */
        fun isNotificationEnabled(context: Context): Boolean =
            NotificationManagerCompat.from(context).areNotificationsEnabled()

        /** Whether the service the WeChat entry scene needs is on (accessibility). */
        fun isEnabled(context: Context): Boolean = isAccessibilityEnabled(context)

        private fun opAllowed(context: Context, op: String): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            return appOps.unsafeCheckOpNoThrow(op, Process.myUid(), context.packageName) == AppOpsManager.MODE_ALLOWED
        }
    }

    companion object {
        private val provider by lazy { EngineProvider() }

        @JvmStatic
        fun getInstance(): EngineProvider = provider
    }
}
