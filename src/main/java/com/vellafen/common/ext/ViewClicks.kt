package com.vellafen.common.ext

import android.view.View
import app.network.check.setDebouncedClickAction

/** Runs [listener] on clicks of this view, ignoring repeated clicks in quick succession. */
fun View.debouncedClick(listener: (View) -> Unit) = setDebouncedClickAction(listener)
