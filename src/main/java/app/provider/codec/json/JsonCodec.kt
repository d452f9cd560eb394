/*
 * Saves a CacheSnapshot as a Gson JSON string in the shared MMKV store, and reads it back. Both
 * save and load go through the same lazily created KvStore instance. Errors from toJson or
 * fromJson are printed and returned as false or null, not thrown.
 */
package app.provider.codec.json

import app.cache.model2.CacheSnapshot
import app.log2.Logger
import app.provider.codec.Codec
import app.storage2.KvStore
import com.google.gson.Gson

class JsonCodec : Codec {
  override fun save(data: CacheSnapshot): Boolean {
    var str: String? = null
    try {
      str = Gson().toJson(data)
    } catch (e: Exception) {
      e.printStackTrace()
    }
    Logger.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 210), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 114) + str)
    // A failed toJson leaves str null, so nothing is written and save returns false.
    if (str.isNullOrEmpty()) return false
    KvStore.instance.value.kv.encode(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 187), str)
    return true
  }

  override fun load(): CacheSnapshot? {
    // A missing key gives the empty default, which load turns into null.
    val raw: String = KvStore.instance.value.kv.decodeString(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 133), "")
    Logger.log(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 109), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 85) + raw)
    if (!raw.isEmpty()) {
      var result: CacheSnapshot? = null
      try {
        result = Gson().fromJson(raw, CacheSnapshot::class.java)
      } catch (e: Exception) {
        e.printStackTrace()
      }
      // Null if fromJson threw.
      return result
    }  else {
      return null
    }
  }

  companion object {
    // Executed once when the class is loaded.
    init {
      o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 32)
    }
  }

}
