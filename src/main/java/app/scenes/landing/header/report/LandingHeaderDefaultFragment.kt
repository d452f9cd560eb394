/*
 * Fragment that fills a plain landing header with the title and subtitle from the task state held
 * by the activity-scoped ScenesViewModel, adding no data loading or teardown of its own.
 */
package app.scenes.landing.header.report

import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.LandingHeaderDefaultBinding
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel

class LandingHeaderDefaultFragment : BaseBindingFragment<LandingHeaderDefaultBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_default

    /**
     * The view model is keyed to the activity, so every fragment of that activity asking for
     * ScenesViewModel gets the same instance and task state.
     */
    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)


    override fun initView() {

        mBinding.titleTv.text = mModel.taskState.title
        mBinding.subtitleTv.text = mModel.taskState.subtitle
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
