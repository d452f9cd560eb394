/*
 * Creates one shared holder of the default MMKV instance on first access.
 */
package app.storage2

import com.tencent.mmkv.MMKV
import kotlin.lazy

class KvStore private constructor() {
  val kv: MMKV = MMKV.defaultMMKV()

  companion object {
    val instance = lazy { KvStore() }
  }
}
