/*
 * Fills the cleaning-style landing header from the activity's shared ScenesViewModel: the scene's
 * guide icon, then the task state's title and subtitle. initData does nothing, so the header shows
 * the model's values as they were at initView.
 */
package app.modules.scenes.ui.landing.header.style

import androidx.lifecycle.ViewModelProvider
import app.modules.scenes.databinding.LandingHeaderNormalBinding
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.mvvm.base.BaseBindingFragment
import com.xhyandroidkl.ywqctstech.R

/** Landing header of the cleaning style: the scene's icon, title and subtitle. */
class LandingHeaderNormalFragment : BaseBindingFragment<LandingHeaderNormalBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_normal

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        mBinding.iconIv.setImageResource(mModel.requireSceneInfo().getGuideIconRes())
        mBinding.titleTv.text = mModel.getTaskState().title
        mBinding.subtitleTv.text = mModel.getTaskState().subtitle
    }

    override fun initData() {
    }
}
