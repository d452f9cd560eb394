package com.tz.gg.zz.popup.ui

import app.scene.data.source.local.store.AppComponentHolder

class PopupScenesFragmentOnFirstVisibleRunner(private val holder: AppComponentHolder) {
    // Suspends until the holder has finished loading when the fragment is first visible
    suspend operator fun invoke() {
        holder.load()
    }
}
