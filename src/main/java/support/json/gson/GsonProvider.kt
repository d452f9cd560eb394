package support.json.gson

import com.google.gson.Gson

/** Makes the Gson instances the Retrofit converters use. */
object GsonProvider {
    @JvmStatic
    fun create(): Gson = Gson()
}
