package com.mc.cpyr.lib_common.dialog.vest

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusLogger : (AdStatus) -> Unit {
    override fun invoke(s: AdStatus) {
        // The feed ad status needs no handling here
    }
}
