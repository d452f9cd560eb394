/*
 * Builds a scene's landing header from the activity's shared ScenesViewModel. initView writes the
 * task state's title and subtitle, then adds one row per scene item: its guide icon and title.
 * Tapping a row opens that scene through ScenesManager. initData does nothing, so the header is
 * drawn once from the model's state at that time.
 */
package app.modules.scenes.ui.landing.header.report

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.modules.scenes.databinding.LandingHeaderRecommendBinding
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.ui.mvvm.base.BaseBindingFragment
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import com.xhyandroidkl.ywqctstech.R

/**
 * Landing header that follows a scene with enough further scenes: the scene's title and subtitle
 * over the scenes recommended next (those the scene was opened with), each opening its scene.
 */
class LandingHeaderRecommendFragment : BaseBindingFragment<LandingHeaderRecommendBinding, ScenesViewModel>() {

    override fun getLayoutId(): Int = R.layout.scenes_fragment_landing_header_recommend

    override fun getViewModel(): ScenesViewModel =
        ViewModelProvider(requireActivity(), SceneViewModelFactory()).get(ScenesViewModel::class.java)

    override fun initView() {
        mBinding.titleTv.text = mModel.getTaskState().title
        mBinding.subtitleTv.text = mModel.getTaskState().subtitle
        val inflater = LayoutInflater.from(requireContext())
        // Cleared first, so a second initView does not add every row again.
        mBinding.recommendLayout.removeAllViews()
        // orEmpty makes a null list show no rows.
        for (scene in mModel.getSceneItems().orEmpty()) {
            val info = scene.getSceneInfo()
            // Inflated with the container as parent but not attached, so the row's layout params
            // apply; addView below attaches it.
            val item = inflater.inflate(R.layout.scenes_item_landing_recommend, mBinding.recommendLayout, false)
            item.findViewById<ImageView>(R.id.recommend_icon_iv).setImageResource(scene.getGuideIconRes())
            item.findViewById<TextView>(R.id.recommend_name_tv).text = info.title
            // Each listener captures its own info, so a tap opens the scene of that row.
            item.setOnClickListener {
                ScenesManager.getInstance().openScene(requireContext(), info.type)
            }
            mBinding.recommendLayout.addView(item)
        }
    }

    override fun initData() {
    }
}
