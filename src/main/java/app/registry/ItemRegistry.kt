/*
 * Keeps a shared item registry made of two parts: a manifest that Gson parses lazily from a
 * decoded JSON string, and a map of items added through register, keyed by type. Lookups by type
 * read only the parsed manifest, never the registered map. The companion creates one shared
 * instance lazily and returns it from getInstance and both aliases.
 */
package app.registry

import app.response.ScratchItem
import app.fragment.util.Logger
import app.response.AssetManifest
import app.response.ScratchItem as ManifestItem
import com.google.gson.Gson
import support.text.StringDecoder

class ItemRegistry {
    /**
     * Keyed by item type, so registering a second item of the same type replaces the first.
     */
    private val entriesByTypeLazy: Lazy<MutableMap<Int, ScratchItem>> = lazy { mutableMapOf() }

    /**
     * Built on the first getRegistry call and then cached; a parse failure caches null, so parsing
     * is never retried.
     */
    private val registryLazy: Lazy<AssetManifest?> = lazy {
        val registryJson: String = StringDecoder.decode(byteArrayOf(), 235)
        val logTag: String = StringDecoder.decode(byteArrayOf(), 79)
        val logPrefix: String = StringDecoder.decode(byteArrayOf(), 143)
        // Logs the whole decoded JSON before it is parsed.
        Logger.logError(logTag, logPrefix + registryJson)

        try {
            val gson = Gson()
            gson.fromJson(registryJson, AssetManifest::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getValueOfType(type: Int): Int {
        val reg: AssetManifest? = getRegistry()
        // Takes the first manifest item whose type matches, so duplicate types after it are
        // ignored.
        val item: ManifestItem? = reg?.items?.firstOrNull {
            return@firstOrNull it.type == type
        }
        // Yields 0 when there is no manifest, no item list, or no matching type.
        val value: Int = item?.value ?: 0
        return value
    }

    fun getRegistry(): AssetManifest? {
        return registryLazy.value
    }

    fun register(item: ScratchItem) {
        val type: Int = item.type
        val entries: MutableMap<Int, ScratchItem> = entriesByTypeLazy.value
        entries.put(type, item)
    }

    companion object {
        /**
         * The default lazy mode is synchronized, so concurrent first calls still create only one
         * instance.
         */
        private val sharedInstanceLazy = lazy { ItemRegistry() }

        init {
            // Runs the string decoder once when the class is loaded.
            StringDecoder.decode(byteArrayOf(), 95)
        }

        fun getInstance(): ItemRegistry {
            return sharedInstanceLazy.value
        }

        /** The shared registry, under the names the tabs read it by. */
        @get:JvmName("registryInstance")
        val registry: ItemRegistry get() = getInstance()

        /**
         * Returns the same object as getInstance and registry.
         */
        fun getRegistry(): ItemRegistry = getInstance()
    }
}
