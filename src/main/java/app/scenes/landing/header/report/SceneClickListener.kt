/*
 * On each click, opens the given scene in the fragment's context, clearing a stored preference
 * first for id 19 and doing nothing when the id is null.
 */
package app.scenes.landing.header.report

import android.view.View
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import mmkv.store.PreferenceWriter

class SceneClickListener(
    @JvmField val fragment: LandingHeaderReportFragment,
    @JvmField val sceneId: Int?
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (sceneId == 19) {
            PreferenceWriter.clearValue()
        }
        sceneId ?: return
        ScenesManager.getInstance().openScene(fragment.requireContext(), sceneId)
    }
}
