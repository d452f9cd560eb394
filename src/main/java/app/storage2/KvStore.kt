package app.storage2

import com.tencent.mmkv.MMKV
import common.util.lazy.views.ArrayViews

class KvStore private constructor() {
  val kv: MMKV = MMKV.defaultMMKV()

  companion object {
    val instance = ArrayViews.lazyValue { KvStore() }
  }
}
