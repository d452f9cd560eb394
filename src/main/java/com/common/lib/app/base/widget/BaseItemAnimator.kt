package com.common.lib.app.base.widget

/** The lists' item animator. */
typealias BaseItemAnimator = androidx.recyclerview.widget.DefaultItemAnimator
