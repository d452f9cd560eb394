/*
 * Formats this float with a format pattern that ends in the given position number.
 */
@file:JvmName("FloatFormatter")

package app.ui.anim

fun Float.FloatFormatter(position: Int): String =
    String.format(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 200) + position + "", this)
