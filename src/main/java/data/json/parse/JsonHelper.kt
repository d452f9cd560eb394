package data.json.parse

import common.json.JsonUtils

/** JSON lists as the feed config reads them. */
object JsonHelper {
    /** The list of [clazz] items the JSON array [json] holds; null for no text. */
    fun <T> fromJson(json: String?, clazz: Class<T>): List<T>? = JsonUtils.fromJsonList(json, clazz)
}
