/*
 * Shows the title of the first scene id in the shared scene info and opens that scene when the
 * title is tapped. The id and title are read once in initView, and the click listener captures
 * them.
 */
package app.scene.task.action

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.scenes.R
import app.scenes.adloading.SceneViewModelFactory
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.LandingBinding
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import mmkv.store.PreferenceWriter

class ReportFragment : BaseBindingFragment<LandingBinding, BaseViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_report;
    }

    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), SceneViewModelFactory())
            .get(ScenesViewModel::class.java)
    }

    override fun initView() {
        val sceneIds = (mModel as ScenesViewModel).requireSceneInfo().sceneIds()
        // A null list yields a null id, but an empty list makes get(0) throw.
        val sceneId: Int? = sceneIds?.get(0)
        // With no id the title stays null, so the view is given null text.
        val title: String? = sceneId?.let {
            (mModel as ScenesViewModel).requireSceneInfo().titleOf(it)
        }
        (mBinding as LandingBinding).titleView.also {
            it.text = title
            it.setOnClickListener(object: View.OnClickListener {
                override fun onClick(v: View?) {
                    // For id 19 a stored preference is cleared before the scene opens, and this
                    // check runs ahead of the null return.
                    if (sceneId == 19) {
                        PreferenceWriter.clearValue()
                    }
                    // A null id leaves the click with no scene to open, so it returns here.
                    sceneId ?: return
                    ScenesManager.getInstance().openScene(requireContext(), sceneId)
                }

            })
        }
    }

    override fun initData() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
