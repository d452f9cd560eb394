package com.vellafen.apiimpl.ad.widget

import app.android.ViewTargetCore

/** The image loader. */
internal operator fun ViewTargetCore.invoke(): ViewTargetCore = this
