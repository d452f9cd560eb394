package common.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** The search model's JSON helper over one Gson. */
object JsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    /** The list of [clazz] items [json] holds; null for no text. */
    @JvmStatic
    fun <T> fromJsonList(json: String?, clazz: Class<T>): List<T>? {
        if (json.isNullOrEmpty()) return null
        return gson.fromJson(json, TypeToken.getParameterized(List::class.java, clazz).type)
    }
}
