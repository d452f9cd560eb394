/*
 * Handles each settings request by logging a decoded event name through EventTracker, building one
 * Intent from a decoded action or an explicit component, and passing it to Context.startActivity.
 * If anything inside the try throws, whether decoding, building or launching, the exception is
 * printed, the failure dialog is shown and false is returned; otherwise true is returned.
 * openFallbackSettings makes no launch attempt at all. The class is open so that a subclass can
 * try other targets first and call these methods as the last step.
 */
package app.autostart.intents

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.MediaStore
import app.cleanup.tools.dialog.showFailureDialog
import support.text.StringDecoder as ByteStringDecoder
import stats.core.event.EventTracker
import support.text.StringDecoder

open class VendorSettingsLauncher : SettingsLauncher {
    override fun openAutoStartSettings(context: Context): Boolean {
        // Tracking runs outside the try, so an exception thrown while logging reaches the caller
        // instead of the failure dialog.
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 187))
        return try {
            val intent = Intent(StringDecoder.decode(byteArrayOf(), 107)).apply {
                // Only SINGLE_TOP is added, without NEW_TASK, so launching from a non-Activity
                // context may throw; the catch turns that into the dialog and false.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showFailureDialog(context)
            // This return leaves the function from inside the catch; the try's value true is
            // reached only when startActivity returns normally.
            return false
        }
    }

    override fun openBatterySaverSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 140))
        return try {
            val intent = Intent().apply {
                // An explicit component targets one activity, so if that package or class is
                // absent, startActivity throws ActivityNotFoundException and the catch handles it.
                component =
                    ComponentName(
                        StringDecoder.decode(byteArrayOf(), 36),
                        ByteStringDecoder.decode(byteArrayOf(), 9)
                    )
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showFailureDialog(context)
            return false
        }
    }

    override fun openMediaSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 200))
        try {
            val intent = Intent(
                StringDecoder.decode(byteArrayOf(), 53),
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            showFailureDialog(context)
            return false
        }
        // Reached only when nothing was thrown, since the catch has already returned false
        // otherwise.
        return true
    }

    override fun openNotificationSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 115))
        return try {
            val intent = Intent(
                ByteStringDecoder.decode(byteArrayOf(), 122)
            ).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showFailureDialog(context)
            return false
        }
    }

    override fun openSecuritySettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 153))
        return try {
            val intent = Intent(ByteStringDecoder.decode(byteArrayOf(), 239)).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showFailureDialog(context)
            return false
        }
    }

    override fun openPermissionSettings(context: Context): Boolean {
        EventTracker.track(context, ByteStringDecoder.decode(byteArrayOf(), 232))
        return try {
            val intent = Intent().apply {
                // The test is strictly greater than 28, so API 29 and later use the first action;
                // on API 28, for example, the else branch runs.
                if (Build.VERSION.SDK_INT > 28) {
                    action = ByteStringDecoder.decode(byteArrayOf(), 185)
                } else {
                    action = ByteStringDecoder.decode(byteArrayOf(), 237)
                }
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            showFailureDialog(context)
            return false
        }
    }

    override fun openFallbackSettings(context: Context): Boolean {
        EventTracker.track(context, StringDecoder.decode(byteArrayOf(), 140))
        // No intent is tried here, so every call shows the dialog and reports failure.
        showFailureDialog(context)
        return false
    }
}
