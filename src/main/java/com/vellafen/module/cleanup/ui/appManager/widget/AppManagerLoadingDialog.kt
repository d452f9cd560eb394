/*
 * A loading dialog showing one spinning image. init inflates the layout and configures the
 * rotation, and cancel and dismiss both stop the animation and clear it from the image, so no
 * rotation keeps running after the dialog closes.
 */
package com.vellafen.module.cleanup.ui.appManager.widget

import android.app.Dialog
import android.content.Context
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import app.module.feature.cleanup.R

class AppManagerLoadingDialog(context: Context) :
    Dialog(context, R.style.LoadingDialogTheme) {
    val loadingImage: ImageView
    val rotateAnimation: RotateAnimation
    override fun cancel() {
        super.cancel()
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }

    override fun dismiss() {
        super.dismiss()
        rotateAnimation.cancel()
        loadingImage.clearAnimation()
    }

    init {
        setContentView(R.layout.cleanup_app_manager_dialog_loading)
        loadingImage = findViewById(R.id.iv_loading)
        // Rotates a full turn around the image's own centre, since both pivots are half its width
        // and height.
        rotateAnimation =
            RotateAnimation(
                0F, 360F, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )
        // One turn per 1000 ms, repeating without end (-1), restarting at 0 degrees, at constant
        // speed because of the linear interpolator.
        rotateAnimation.duration = 1000
        rotateAnimation.repeatCount = -1
        rotateAnimation.interpolator = LinearInterpolator()
        rotateAnimation.repeatMode = Animation.RESTART
    }
}
