package app.launch.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system page that lets this app change system settings (needed to set up the hotspot). */
class WriteSettingsLauncher(
    @JvmField val delegate: ApHeaderFragment,
) : ApHeaderFragment.ActivityLauncher {

    override fun startActivity(ctx: Context): Boolean {
        val intent = Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + ctx.packageName))
        return try {
            delegate.startActivity(intent)
            true
        } catch (exception: Exception) {
            false
        }
    }
}
