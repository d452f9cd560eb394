/*
 * Declares the callbacks an implementer receives: argument-free lifecycle steps, steps bound to a
 * SessionInfo, ad steps given an AdConfig, and a visibility flag.
 */
package app.sheet.model

import android.content.Context
import app.ad.entry.AdConfig

interface LifecycleListener {

    fun onCreate()

    fun onResume()

    fun onDestroy()

    fun onStart()

    fun onBind(context: Context, info: SessionInfo)

    fun onHide(context: Context, info: SessionInfo)

    fun onVisibilityChanged(visible: Boolean)

    fun onRelease(context: Context, config: AdConfig)

    fun onShow(context: Context, config: AdConfig)

    fun onDismiss(context: Context, config: AdConfig)
}
