package com.app.game.common.utils

import android.media.MediaPlayer

/** The coin sound's player, shared by the game pages. */
object GoldSound {
    var mediaPlayer: MediaPlayer? = null
}
