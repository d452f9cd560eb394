package mirorio.ui

import app.console.report.EventDispatcher
import support.text.StringDecoder as ByteDecoder
import com.airbnb.lottie.LottieComposition
import kotlin.random.Random
import o0oO0O00.o0oo0O.o0OOOoo.o0000O.o0oo0O.ooOoooO0
import o0oO0O00.o0oo0O.o0OOOoo.o00O0oOo
import o0oO0O00.o0oo0O.o0OOOoo.ooOooo
import support.text.StringDecoder

class ResetMirorioAction(
    val fragmentHolder: MirorioFragmentHolder
) : (LottieComposition) -> Unit {

    override fun invoke(value: LottieComposition) {
        EventDispatcher.onNavigate(
            StringDecoder.decode(
                byteArrayOf(), 77
            )
        )

        val context = fragmentHolder.fragment.requireContext()

        o00O0oOo.clearCache(context)

        fragmentHolder.fragment.run {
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
            binding.viewBinding.lottieView.setComposition(value)
            binding.viewBinding.lottieView.playAnimation()
        }
    }
}
