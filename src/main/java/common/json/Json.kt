package common.json

import com.google.gson.Gson
import com.google.gson.JsonParseException

private val gson = Gson()

/** The object this JSON text describes, or null when it is not valid JSON of that class. */
fun <T> String.fromJson(type: Class<T>): T? = try {
    gson.fromJson(this, type)
} catch (e: JsonParseException) {
    null
}
