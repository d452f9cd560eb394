package com.tz.gg.kits.textscale

import app.base.common.ui.textscale.TextScaleSetting
import app.progress.model.ProgressModel

/** The text size setting whose bus the scaled views leave when detached. */
val ProgressModel.Companion.holder: TextScaleSetting
    get() = TextScaleSetting
