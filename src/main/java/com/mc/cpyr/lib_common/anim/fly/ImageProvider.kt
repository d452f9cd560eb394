package com.mc.cpyr.lib_common.anim.fly

import android.graphics.drawable.Drawable

/** A view whose picture the fly animations copy. */
interface ImageProvider {
    fun getDrawable(): Drawable
}
