package com.base.core.common.util.cache

/** The one-value cache with a time to live, under the name the news feed's API provider uses. */
typealias TimedCache<T> = app.base.core.common.util.runtime.TimedCache<T>
