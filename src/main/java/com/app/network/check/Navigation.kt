package com.app.network.check

import android.content.Context
import android.view.View
import com.alibaba.android.arouter.facade.Postcard
import app.network.check.navigateToRouteWithExtraCallback as navigate
import app.network.check.setDebouncedClickAction as debounced

/** Runs [listener] on clicks of this view, ignoring repeated clicks in quick succession. */
fun View.setDebouncedClickAction(listener: (View) -> Unit) = debounced(listener)

/** Opens [route] with [extra]; [callback] may add to the postcard first. */
fun Context.navigateToRouteWithExtraCallback(route: String, extra: String, callback: (Postcard) -> Unit) =
    navigate(route, extra, callback)
