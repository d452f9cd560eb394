/*
 * Checks location state and a runtime permission, and starts system settings screens. Every method
 * fetches the application or application context itself, so callers pass no context. The launching
 * methods add FLAG_ACTIVITY_NEW_TASK because they start activities from that non-activity context.
 */
package app.device2

import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import androidx.core.content.ContextCompat
import app.context.getApplication
import app.context.getApplicationContext2
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil

object PermissionHelper {
    fun isLocationEnabled(): Boolean {
        // If the returned service is not a LocationManager, the cast throws instead of returning
        // false.
        val locationManager = getApplication().getSystemService(ByteStringDecoder.decode(byteArrayOf(), 236)) as LocationManager
        return locationManager.isProviderEnabled(ByteStringDecoder.decode(byteArrayOf(), 156))
    }

    fun openLocationSettings() {
        val activityIntent = Intent(ByteStringDecoder.decode(byteArrayOf(), 94))
        activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The data URI carries this app's package name, so the opened screen refers to this
        // package.
        activityIntent.setData(Uri.fromParts(ByteStringDecoder.decode(byteArrayOf(), 159), getApplication().getPackageName(), null))
        getApplicationContext2().startActivity(activityIntent)
    }

    fun openAppSettings(): Boolean {
        val appSettings = Intent(ByteUtil.decode(byteArrayOf(), 201))
        appSettings.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        getApplicationContext2().startActivity(appSettings)
        // Always true once startActivity returns; a launch failure propagates as an exception.
        return true
    }

    fun hasLocationPermission(): Boolean {
        // Compares against PERMISSION_GRANTED, so any other result counts as not granted.
        return ContextCompat.checkSelfPermission(getApplication(), ByteUtil.decode(byteArrayOf(), 134)) == PackageManager.PERMISSION_GRANTED
    }
}
