package core.util.ext.math

/** A size in pixels rounded to whole pixels. */
fun Float.toIntPixels(): Int = Math.round(this)
