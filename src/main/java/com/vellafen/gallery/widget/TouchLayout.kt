/*
 * A LinearLayout that consumes the main single-pointer touch actions and writes a debug log line
 * for each, passing every other action to the default handling. Returning true from onTouchEvent
 * claims the gesture, so later events keep arriving here.
 */
package com.vellafen.gallery.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.widget.LinearLayout
import support.text.StringDecoder
import support.text.StringDecoder as StringCodec

class TouchLayout : LinearLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, set: AttributeSet) : super(context, set)

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The action is not masked, so secondary-pointer down and up events have different values
        // and reach the else branch.
        return when (event?.action) {
            // Consuming the down event is what makes the framework deliver this gesture's move and
            // up events to this view.
            MotionEvent.ACTION_DOWN -> {
                Log.d(StringCodec.decode(byteArrayOf(), 139), StringCodec.decode(byteArrayOf(), 7))
                true
            }
            MotionEvent.ACTION_MOVE -> {
                Log.d(
                    StringDecoder.decode(byteArrayOf(), 230),
                    StringCodec.decode(byteArrayOf(), 169) + event!!.x +
                            StringDecoder.decode(byteArrayOf(), 181) + event.y
                )
                true
            }
            MotionEvent.ACTION_UP -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 119), StringCodec.decode(byteArrayOf(), 168))
                true
            }
            MotionEvent.ACTION_CANCEL -> {
                Log.d(StringDecoder.decode(byteArrayOf(), 67), StringCodec.decode(byteArrayOf(), 62))
                true
            }
            MotionEvent.ACTION_OUTSIDE -> {
                // Outside touches reach this view only when a window is set up to report them.
                Log.d(StringDecoder.decode(byteArrayOf(), 234), StringDecoder.decode(byteArrayOf(), 184))
                true
            }
            else -> super.onTouchEvent(event)
        }
    }

    /**
     * Only forwards to the parent, so child views can still stop ancestors from intercepting.
     */
    override fun requestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept)
    }
}
