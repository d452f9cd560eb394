/*
 * Provides the factory that AwardDialog's lazy overlay uses, returning a new LottieOverlay on each
 * call.
 */
package com.mc.cpyr.lib_common.dialog.vest

import app.anim.fly.LottieOverlay

object DefaultStateFactory : () -> LottieOverlay {
    override operator fun invoke(): LottieOverlay {
        return LottieOverlay()
    }
}
