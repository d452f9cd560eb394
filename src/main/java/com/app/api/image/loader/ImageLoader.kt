package com.app.api.image.loader

/** The image loader the news rows show pictures through ([app.android.ViewTarget], set into [app.android.ViewTargetCore]). */
typealias ImageLoader = app.android.ViewTarget
