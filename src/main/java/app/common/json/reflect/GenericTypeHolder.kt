package app.common.json.reflect

/** A generic type kept for JSON parsing: Gson's [com.google.gson.reflect.TypeToken] under the name the config code uses. */
typealias GenericTypeHolder<T> = com.google.gson.reflect.TypeToken<T>
