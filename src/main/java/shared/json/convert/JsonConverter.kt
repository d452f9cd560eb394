package shared.json.convert

import app.config.online.gson.ConfigFieldNamingStrategy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException

/** Reads JSON text into objects, with the field names the online config uses. */
object JsonConverter {
    private val gson: Gson by lazy {
        GsonBuilder().setFieldNamingStrategy(ConfigFieldNamingStrategy()).create()
    }

    /** The object [json] describes, or null when it is empty or not valid JSON of that class. */
    @JvmStatic
    fun <T> fromJson(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: JsonParseException) {
            null
        }
    }
}
