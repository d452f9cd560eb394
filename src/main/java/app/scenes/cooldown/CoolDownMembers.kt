package app.scenes.cooldown

import androidx.lifecycle.MutableLiveData
import app.config.model2.ItemGroup
import androidx.core.util.Consumer
import app.scenes.adloading.ScenesViewModel
import app.scenes.databinding.CoolDownFragmentBinding
import com.airbnb.lottie.LottieAnimationView

/* The cooling page's members under the names its fragment and observers use. */

/** The temperature shown: starts at a random 24..48 and drops with each step. */
val CoolDownViewModel.countdown: MutableLiveData<Int> get() = progress

/** The three cooling steps, each lowering [countdown] from its start value. */
fun CoolDownViewModel.countdownOwner(): ItemGroup = getTaskData()

/** The page's binding. */
val CoolDownFragment.binding: CoolDownFragmentBinding get() = mBinding

/** Lets the looping animation end on its current round, then reports [callback] (the steps are done). */
fun ScenesViewModel.playSceneOnce(view: LottieAnimationView, callback: Consumer<Boolean>) =
    endLoopAnimation(view, callback)
