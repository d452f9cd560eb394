package com.vellafen.baselib.view.anim

/** The guides' name for the pulsing scale animator they start on a guide's target. */
typealias BaseAnimator = ZoomAnimator
