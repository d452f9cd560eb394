package com.ui.drawable.builder

import android.graphics.drawable.GradientDrawable

/** Settings of a shape drawable: its shape, fill colour and corner radius (px). */
class DrawableBuilder {
    var shape: Int = GradientDrawable.RECTANGLE
    var solidColor: Int = 0
    var cornerRadius: Float = 0f
}
