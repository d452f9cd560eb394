/*
 * Shows a pre-launch screen driven by the activity-scoped AdGate view model. If its host is a
 * CacheCleanupFeature, the first visible pass fills the texts from its app info, places a finger
 * hint over the button and shows up to four items in a four-column grid; otherwise the pending
 * callback gets false. Confirming through the button sends true instead.
 */
package app.scenes.prelaunch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ui.fragment.binding.core.BaseViewBindingFragment
import app.media.model.AdViewBinder
import app.feature.scenes.ui.res.databinding.ScenesPreApkBinding
import app.ad.gate.AdGate
import app.news.popup.CacheCleanupFeature
import app.core.bridge.call.CallBridge as EncodedCall
import support.text.StringDecoder as ByteStringDecoder
import com.tz.gg.zz.utils.FingerHelper
import oo00ooOo.o0000O.o0OOOoo

class ScenesPreApkFragment : BaseViewBindingFragment<ScenesPreApkBinding>() {
    companion object {
        init {
            o0OOOoo.oOoOO0(byteArrayOf(), 216)
        }
    }

    val sceneViewModel: AdGate by lazy {
        ViewModelProvider(requireActivity()).get(AdGate::class.java)
    }
    val fingerHelper by lazy {
        FingerHelper(
            ByteStringDecoder.decode(byteArrayOf(), 224), o0OOOoo.oOoOO0(byteArrayOf(), 71), true, this
        )
    }
    /**
     * Hint view returned by showOver, held so onDestroyView can remove it; it stays null until the
     * hint is shown.
     */
    var fingerAnimation: View? = null
    val sceneAdapter by lazy(SceneAdapterFactory)

    /**
     * Receives true on confirm or false when the host is not a cache cleanup feature; each path
     * sets it to null after calling it.
     */
    var pendingCallback: AdViewBinder<Fragment, Boolean>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        fingerHelper.removeFromParent(fingerAnimation)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // Typed as Any in a local so the is check can smart-cast it, letting the else branch call
        // currentItems.
        val sceneData: Any = sceneViewModel.host
        if (sceneData !is CacheCleanupFeature) {
            pendingCallback?.bind(this, false)
            pendingCallback = null
        } else {
            binding.titleText.text = sceneViewModel.host.appInfo.title
            binding.subtitleText.text = sceneViewModel.host.appInfo.description

            binding.actionButton.text = sceneViewModel.host.appInfo.path

            // Show the finger hint once the button has been laid out.
            binding.actionButton.apply {
                // A view already laid out with no pending layout has final bounds, so the hint can
                // be placed now; otherwise FingerprintLayoutListener waits for the next layout.
                if (isLaidOut && !isLayoutRequested) {
                    if (isVisible)
                        fingerAnimation = fingerHelper.showOver(binding.fingerContainer, binding.actionButton, bottomOffset = 130f)
                } else {
                    addOnLayoutChangeListener(FingerprintLayoutListener(this@ScenesPreApkFragment))
                }
            }

            var list = sceneData.currentItems()
            if (list != null) {
                binding.recyclerView.apply {
                    if (EncodedCall.invoke(byteArrayOf(), 60, this) == null) {
                        adapter = sceneAdapter
                    }
                }
                val size = list.size
                // Caps the items at four to match the four-span grid: a list of 7 becomes its
                // first 4, while a list of 3 is kept whole.
                if (size >= 4) {
                    list = list.subList(0, 4)
                }
                sceneAdapter.setItems(list)
                sceneAdapter.notifyDataSetChanged()
            }
        }

        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
        }

        binding.actionButton.setOnClickListener(
            ConfirmClickListener(this@ScenesPreApkFragment))
    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): ScenesPreApkBinding {
        return ScenesPreApkBinding.inflate(inflater, container, false)
    }

}
