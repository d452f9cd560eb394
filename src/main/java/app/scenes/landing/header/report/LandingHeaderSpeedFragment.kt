/*
 * Fragment for a speed-style landing header that plays an animation and shows the task-state title
 * and subtitle from the activity-scoped ScenesViewModel. For task type 10, when ScenesManager
 * reports getIsFirst, it also enlarges the header container.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import support.text.StringDecoder as ByteDecoder
import app.scenes.R
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.LandingHeaderSpeedBinding
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager

class LandingHeaderSpeedFragment : BaseBindingFragment<LandingHeaderSpeedBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_speed

    /**
     * This uses the same activity-scoped lookup as the default header, so both headers read one
     * shared task state.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {

        mBinding.lottieView.apply {
            setAnimation(ByteDecoder.decode(byteArrayOf(), 40))
            speed = 1f
            // A repeat count of 1 plays the animation once, repeats it once more, and then stops.
            repeatCount = 1
            playAnimation()
        }

        mBinding.titleTv.text = mModel.taskState.title
        mBinding.subtitleTv.text = mModel.taskState.subtitle
        // Type 10 uses a taller header container
        if (mModel.taskState.type == 10 && ScenesManager.getInstance().getIsFirst()) {
            val params = mBinding.headerLayout.layoutParams
            // The height is in pixels. Reassigning layoutParams below applies the new height, and
            // requestLayout asks for a fresh layout pass.
            params.height = 300
            mBinding.headerLayout.layoutParams = params
            mBinding.headerLayout.requestLayout()
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
