/*
 * Wraps scene playback as a Boolean callback: whatever the flag, it plays the host's scene once on
 * its animation view, passing the consumer along.
 */
package app.networkcheck.ui

import androidx.core.util.Consumer
import app.scenes.adloading.ScenesViewModel

class AnimationBindLambda (
    private val host: NetworkCheckFragment2,
    private val de: Consumer<Any?>
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
       (host.mModel as ScenesViewModel).playSceneOnce(host.binding.animationView, de)
    }
}
