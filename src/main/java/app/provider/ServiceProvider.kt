package app.provider

import app.provider.codec.json.JsonCodec
import kotlin.lazy

class ServiceProvider {
  val codec = lazy { JsonCodec() }

  companion object {
    // Executed once when the class is loaded.
    init {
      oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 159)
    }
  }
}
