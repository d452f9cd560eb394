package app.config.fetch

import android.content.Context
import app.util.meta.MetaDataReader
import java.util.concurrent.Callable

open class ConfigFetcher(
    private val context: Context,
    private val metaData: String,
    private val defaultVal: String
) : Callable<String> {
    override fun call(): String = MetaDataReader.read(context, metaData, defaultVal) ?: defaultVal
}
