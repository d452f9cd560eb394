/*
 * Subclassing TypeToken captures the List<String> type, so Gson can deserialize a JSON list of
 * strings.
 */
package app.config.online

import com.google.gson.reflect.TypeToken

class SimpleMediaAdBinding : TypeToken<List<String>>()
