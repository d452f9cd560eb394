/*
 * Contract of two methods that each show data in an ImageView and return a Boolean.
 */
package app.android

import android.widget.ImageView

interface ViewTarget {
    fun show(view: ImageView, data: Any, aspectRatio: Int, index: Int, width: Int, height: Int): Boolean
    fun showDeferred(view: ImageView, data: Any, aspectRatio: Int, index: Int, width: Int, height: Int): Boolean
}
