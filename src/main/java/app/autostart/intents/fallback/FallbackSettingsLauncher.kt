/*
 * Tries vendor-specific explicit components before the generic intents of VendorSettingsLauncher,
 * and overrides six of its seven methods. Each override logs its own event, then starts one or two
 * component intents in order, each in its own try, and moves to the next only when a launch
 * throws. When every component fails, the matching base method runs: it logs again, tries its own
 * intent, shows the failure dialog if that also fails, and its Boolean becomes the result.
 * openFallbackSettings differs: after both of its components fail, it still calls the base method
 * but always returns false.
 */
package app.autostart.intents.fallback

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.autostart.intents.VendorSettingsLauncher
import support.text.StringDecoder as ByteStringDecoder
import stats.core.event.EventTracker
import support.text.StringDecoder

/**
 * openSecuritySettings is not overridden, so it goes straight to the base action intent.
 */
class FallbackSettingsLauncher : VendorSettingsLauncher() {
    override fun openAutoStartSettings(context: Context): Boolean {
        EventTracker.track(context, ByteStringDecoder.decode(byteArrayOf(), 209))
        return try {
            val intent = Intent().apply {
                component =
                    ComponentName(
                        ByteStringDecoder.decode(byteArrayOf(), 110),
                        StringDecoder.decode(byteArrayOf(), 220)
                    )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Only one component is tried here, so the base action intent is the second and last
            // attempt. Its Boolean, including false after the dialog, becomes this call's result.
            super.openAutoStartSettings(context)
        }
    }

    override fun openBatterySaverSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 75))
        return try {
            val intent = Intent().apply {
                component =
                    ComponentName(
                        ByteStringDecoder.decode(byteArrayOf(), 228),
                        ByteStringDecoder.decode(byteArrayOf(), 160)
                    )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // The second component is tried only when the first launch throws. If both are
            // missing, the order is this component, then the next one, then the base component in
            // VendorSettingsLauncher, three targets in all.
            try {
                val intent = Intent().apply {
                    component =
                        ComponentName(
                            ByteStringDecoder.decode(byteArrayOf(), 196),
                            StringDecoder.decode(byteArrayOf(), 185)
                        )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // Calling super also logs the base event, so a request that fails completely
                // records two events and shows one dialog.
                super.openBatterySaverSettings(context)
            }
        }
    }

    override fun openMediaSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 159))
        return try {
            val intent = Intent().apply {
                component =
                    ComponentName(
                        StringDecoder.decode(byteArrayOf(), 12),
                        StringDecoder.decode(byteArrayOf(), 208)
                    )
                // These are the same flags as the base media intent, but this explicit component
                // carries no data URI.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component =
                        ComponentName(
                            StringDecoder.decode(byteArrayOf(), 163),
                            ByteStringDecoder.decode(byteArrayOf(), 90)
                        )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                super.openMediaSettings(context)
            }
        }
    }

    override fun openNotificationSettings(context: Context): Boolean {
        EventTracker.track(context, ByteStringDecoder.decode(byteArrayOf(), 25))
        return try {
            val intent = Intent().apply {
                component =
                    ComponentName(
                        StringDecoder.decode(byteArrayOf(), 133),
                        StringDecoder.decode(byteArrayOf(), 72)
                    )
                // NEW_TASK is set on both notification attempts, matching the base notification
                // intent.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component =
                        ComponentName(
                            ByteStringDecoder.decode(byteArrayOf(), 114),
                            ByteStringDecoder.decode(byteArrayOf(), 132)
                        )
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                super.openNotificationSettings(context)
            }
        }
    }

    override fun openPermissionSettings(context: Context): Boolean {
        EventTracker.track(context, ByteStringDecoder.decode(byteArrayOf(), 27))
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    StringDecoder.decode(byteArrayOf(), 25), StringDecoder.decode(byteArrayOf(), 32)
                )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            // Permission has a single component attempt; the base then picks its action by SDK
            // level before giving up.
            super.openPermissionSettings(context)
        }
    }

    override fun openFallbackSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 103))
        return try {
            val intent = Intent().apply {
                component = ComponentName(
                    ByteStringDecoder.decode(byteArrayOf(), 84),
                    ByteStringDecoder.decode(byteArrayOf(), 191)
                )
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val intent = Intent().apply {
                    component =
                        ComponentName(
                            StringDecoder.decode(byteArrayOf(), 90),
                            ByteStringDecoder.decode(byteArrayOf(), 199)
                        )
                    addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                context.startActivity(intent)
                true
            } catch (e: Exception) {
                e.printStackTrace()
                // The base result is ignored; both attempts failed, so report failure.
                super.openFallbackSettings(context)
                // Without this line, the catch's value would be the super call's Boolean.
                false
            }
        }
    }
}
