package com.tz.gg.appproxy

import app.ad.api.FeatureFlags

/**
 * Load state of one ad platform's config, with the switches ([flags]) that apply to it.
 * [result] is -1 while loading, 0 once loaded and a positive code when loading failed.
 */
class AppCfgState(@JvmField val flags: FeatureFlags) {
    @Volatile
    var result: Int = -1

    val isSuccess: Boolean get() = result == 0

    val isFailure: Boolean get() = result > 0
}
