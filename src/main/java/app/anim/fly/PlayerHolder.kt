/*
 * Process-wide slot for one shared MediaPlayer, null until some code assigns it.
 */
package app.anim.fly

import android.media.MediaPlayer

object PlayerHolder {
    var player: MediaPlayer? = null
}
