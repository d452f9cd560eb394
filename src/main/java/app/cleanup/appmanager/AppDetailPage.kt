package app.cleanup.appmanager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the system's details page of the app (where it can be stopped or uninstalled). */
fun openAppDetailPage(activity: Activity, packageName: String) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    activity.startActivity(intent)
}
