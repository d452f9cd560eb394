package app.launch.settings

import androidx.lifecycle.ViewModelProvider
import com.vellafen.sceneslib.databinding.ScenesLayoutApShareBinding
import com.vellafen.sceneslib.ui.scenes.model.ap.WifiApFragment

/** The hotspot share page whose last step sets the hotspot up ([WifiApLoadContinuation]). */
class WifiApFragmentLambda(val fragment: WifiApFragment)

/** The page's shared model (activity-wide, shared with the hotspot header). */
fun WifiApFragment.Runner.sharedModelOf(fragment: WifiApFragment): WifiApViewModel =
    ViewModelProvider(fragment.requireActivity())[WifiApViewModel::class.java]

/** The page's binding. */
fun WifiApFragment.Runner.bindingOf(fragment: WifiApFragment): ScenesLayoutApShareBinding = fragment.mBinding
