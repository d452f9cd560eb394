package com.ui.drawable.builder

import android.app.Application

/** The application the drawable builders read resources from; set on first use. */
object AppHolder {
    @JvmStatic
    var application: Application? = null
}
