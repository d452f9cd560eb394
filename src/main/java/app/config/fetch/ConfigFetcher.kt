/*
 * Wraps one MetaDataReader.readMetaData call for the given metaData key and defaultVal in a
 * Callable, so each call() repeats the lookup.
 */
package app.config.fetch

import android.content.Context
import app.framework.core.platform.support.meta.MetaDataReader
import java.util.concurrent.Callable

open class ConfigFetcher(
    private val context: Context,
    private val metaData: String,
    private val defaultVal: String
) : Callable<String> {
    override fun call(): String = MetaDataReader.readMetaData(context, metaData, defaultVal)
}
