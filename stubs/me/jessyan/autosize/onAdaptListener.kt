// A small replacement for AndroidAutoSize's onAdaptListener (me.jessyan:autosize, not served here).
package me.jessyan.autosize

import android.app.Activity

interface onAdaptListener {
    fun onAdaptBefore(target: Any?, activity: Activity)

    fun onAdaptAfter(target: Any?, activity: Activity)
}
