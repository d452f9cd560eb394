/*
 * A single Logger instance whose tag overrides the base class default.
 */
package app.android

import app.logging2.Logger

object AndroidLogger : Logger() {
    override var tag: String = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 75)
}
