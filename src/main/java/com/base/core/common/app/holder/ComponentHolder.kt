package com.base.core.common.app.holder

/** The app component holder under the name the news feed's API provider reads it by. */
typealias ComponentHolder = app.base.common.lib.core.app.AppComponentHolder
