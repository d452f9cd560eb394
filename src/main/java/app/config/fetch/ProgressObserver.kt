/*
 * Each call to call() decodes the same fixed two-byte array with key 196.
 */
package app.config.fetch

import java.util.concurrent.Callable
import support.text.StringDecoder

internal object ProgressObserver : Callable<String> {
  override fun call(): String {
    return StringDecoder.decode(
          byteArrayOf(
            -75, -60
          ),
          196
        )
  }
}
