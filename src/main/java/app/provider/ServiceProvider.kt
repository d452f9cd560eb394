package app.provider

import app.provider.codec.json.JsonCodec
import common.util.lazy.views.ArrayViews

class ServiceProvider {
  val codec = ArrayViews.lazyValue { JsonCodec() }

  companion object {
    // Executed once when the class is loaded.
    init {
      oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 159)
    }
  }
}
