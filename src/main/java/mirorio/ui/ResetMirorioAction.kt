/*
 * Runs once a Lottie composition is ready. It reports an event, clears Lottie's composition cache,
 * picks a random image-assets folder for the fragment's Lottie view, and then sets the composition
 * and starts playback. The folder is chosen before the composition is set and played.
 */
package mirorio.ui

import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteDecoder
import com.airbnb.lottie.LottieComposition
import kotlin.random.Random
import com.airbnb.lottie.model.LottieCompositionCache
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.L
import support.text.StringDecoder

/**
 * Acts as a callback that takes the loaded composition; fragmentHolder supplies the fragment whose
 * binding it drives.
 */
class ResetMirorioAction(
    val fragmentHolder: MirorioFragmentHolder
) : (LottieComposition) -> Unit {

    override fun invoke(value: LottieComposition) {
        EventDispatcher.onNavigate(
            StringDecoder.decode(
                byteArrayOf(), 77
            )
        )

        // requireContext throws if the fragment is not attached, which ends the method before the
        // cache is cleared.
        val context = fragmentHolder.fragment.requireContext()

        LottieCompositionFactory.clearCache(context)

        fragmentHolder.fragment.run {
            // The range is inclusive, giving six values, but only 0 to 4 have a branch; a 5 leaves
            // whatever folder the view already had.
            val currentIndex = (0..5).random(Random.Default)

            when (currentIndex) {
                0 -> binding.viewBinding.lottieView.run {
                    setImageAssetsFolder(
                        StringDecoder.decode(
                            byteArrayOf(),
                            117
                        )
                    )
                }
                1 -> binding.viewBinding.lottieView.run {
                    setImageAssetsFolder(
                        ByteDecoder.decode(
                            byteArrayOf(), 161
                        )
                    )
                }
                2 -> binding.viewBinding.lottieView.run {
                    setImageAssetsFolder(
                        StringDecoder.decode(
                            byteArrayOf(),
                            237
                        )
                    )
                }
                3 -> binding.viewBinding.lottieView.run {
                    setImageAssetsFolder(
                        StringDecoder.decode(
                            byteArrayOf(),
                            230
                        )
                    )
                }
                4 -> binding.viewBinding.lottieView.run {
                    setImageAssetsFolder(
                        StringDecoder.decode(
                            byteArrayOf(), 175
                        )
                    )
                }
            }
        }

        fragmentHolder.fragment.run {
            // This runs only after the folder choice above, and playback starts at once.
            binding.viewBinding.lottieView.setComposition(value)
            binding.viewBinding.lottieView.playAnimation()
        }
    }
}
