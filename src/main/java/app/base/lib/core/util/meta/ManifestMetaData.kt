package app.base.lib.core.util.meta

import android.content.Context
import android.content.pm.PackageManager

/** Reads the `<meta-data>` entries of the app's `<application>` in its manifest. */
object ManifestMetaData {

    /** The value under [key] as text, or [defaultValue] when there is none. */
    fun getString(context: Context, key: String, defaultValue: String): String {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            info.metaData?.get(key)?.toString() ?: defaultValue
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            defaultValue
        }
    }
}
