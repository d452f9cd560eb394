/*
 * Static entry point that reads a string manifest meta-data value through ManifestMetaData,
 * passing the key and fallback value straight through.
 */
package app.framework.core.platform.support.meta

import android.content.Context
import app.base.lib.core.util.meta.ManifestMetaData

/** Reads the application's manifest `<meta-data>` values. */
object MetaDataReader {
    @JvmStatic
    fun readMetaData(context: Context, key: String, defaultValue: String): String =
        ManifestMetaData.getString(context, key, defaultValue)
}
