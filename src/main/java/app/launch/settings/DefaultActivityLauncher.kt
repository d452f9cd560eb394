/*
 * Starts the wireless settings page through the fragment; the Boolean result tells whether the
 * page was started.
 */
package app.launch.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Last resort: opens the system's wireless settings. */
class DefaultActivityLauncher(
    @JvmField val delegate: ApHeaderFragment,
) : ApHeaderFragment.ActivityLauncher {

    override fun startActivity(ctx: Context): Boolean {
        return try {
            delegate.startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
            true
        } catch (exception: Exception) {
            // Any exception thrown while starting the page counts as not started.
            false
        }
    }
}
