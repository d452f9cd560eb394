/*
 * Places a Lottie animation view in a root container, positioned relative to a target view. The
 * overlay settings choose the assets folder, the animation and whether it loops. The new view is
 * added to the root and returned to the caller.
 */
package app.anim.fly

import android.view.View
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView

/**
 * Holds the Lottie image assets folder, the animation file name and the looping flag; the defaults
 * come from helper strings.
 */
class LottieOverlay (
    val assetsFolder: String =oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 50),
    val animationName:String =oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 73),
    val loop: Boolean =true
){
    companion object {
        /**
         * Positions are computed from window coordinates at call time, so both views should
         * already be laid out. The returned view lets the caller remove the overlay later.
         */
        fun addLottieOverlay(
            overlay:LottieOverlay,
            rootContainer: ViewGroup,
            targetView: View,
            overlayX: Int = 0,
            overlayY: Int = 0,
            overlayWidth: Float = 60f,
        ): View {

            // 计算目标视图在根容器中的位置
            val rootLocation = IntArray(2)
            val targetLocation = IntArray(2)
            rootContainer.getLocationInWindow(rootLocation)
            targetView.getLocationInWindow(targetLocation)

            // 创建Lottie视图
            val lottieView = LottieAnimationView(rootContainer.context)
            lottieView.imageAssetsFolder = overlay.assetsFolder// add ani assets
            lottieView.setAnimation(overlay.animationName)
            if(overlay.loop){
                // A repeat count of -1 makes Lottie repeat without end; without it the animation
                // plays once.
                lottieView.repeatCount = -1
            }
            lottieView.playAnimation()

            // Width and height both come from overlayWidth, so the overlay is always square in
            // pixels.
            val imageWidth= overlayWidth.dpToPx().toInt()
            val imageHeight= overlayWidth.dpToPx().toInt()
            // The left edge sits at the target's horizontal center plus overlayX; a target at 100
            // with width 80 gives x = 140 + overlayX.
            lottieView.x = (targetLocation[0] - rootLocation[0] + targetView.width/2) + overlayX.toFloat()
            // Centers the overlay vertically on the target using integer division; a height of 100
            // with a 60 px image gives an offset of 20, plus overlayY.
            lottieView.y = (targetLocation[1] - rootLocation[1] + (targetView.height-imageHeight).div(2)) + overlayY.toFloat()
            val layoutParams = ViewGroup.LayoutParams(
                imageWidth,
                imageHeight
            )
            rootContainer.addView(lottieView, layoutParams)
            return lottieView
        }
    }
}
