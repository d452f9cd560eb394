/*
 * Sends each tagged message to one shared AdLogger as a single info line.
 */
package app.log2

import app.anim.filter.LoggerFactory

object Logger {
  val sink: LoggerFactory.AdLogger =
    LoggerFactory.getLogger(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 13))

  @JvmStatic
  fun log(tag: String, msg: String) {
    sink.info("$tag $msg")
  }
}
