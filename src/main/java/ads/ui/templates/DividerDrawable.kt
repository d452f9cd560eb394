/*
 * A solid-color drawable that reports a fixed intrinsic height of 2 pixels to layouts that size it
 * that way.
 */
package ads.ui.templates

import android.graphics.drawable.ColorDrawable

class DividerDrawable(color: Int) : ColorDrawable(color) {
    override fun getIntrinsicHeight(): Int = 2
}
