/*
 * Declares seven calls that each open a settings screen from a Context. Each returns a Boolean,
 * and the implementations here set it to true only after startActivity returns without throwing.
 */
package app.autostart.intents

import android.content.Context

interface SettingsLauncher {
    fun openAutoStartSettings(context: Context): Boolean
    fun openBatterySaverSettings(context: Context): Boolean
    fun openMediaSettings(context: Context): Boolean
    fun openNotificationSettings(context: Context): Boolean
    fun openSecuritySettings(context: Context): Boolean
    fun openPermissionSettings(context: Context): Boolean
    fun openFallbackSettings(context: Context): Boolean
}
