/*
 * Plays a two-phase Lottie cleaning animation, fills the buttons and tag from the activity-shared
 * ScenesViewModel, and writes a size line whose text and highlighting depend on the first
 * configured scene type. initView starts playCleanAnimation, which plays frames 0–30 with an
 * AnimationEndListener attached. When that phase ends or is cancelled, the listener detaches
 * itself and showAndPlayAnimation reveals the buttons and plays frames 30–268. A LottieOverlay is
 * anchored to the tag once the tag is laid out, and its view is kept in bannerView so it can be
 * removed before the next show and in onDestroyView.
 */
package app.scene.task.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.sceneslib.manager.scenes.ScenesManager
import app.base.BaseAppHolder
import app.guide.overlay.LottieOverlay
import app.host.api.PageHost
import app.host.impl.ActivityPageHost
import support.text.StringDecoder as ByteDecoder
import app.util.format.message.LogFormatter as DecodeHelper
import app.scenes.R
import app.scenes.adloading.ScenesViewModel
import app.scenes.adloading.ScenesViewModelFactory
import app.scenes.databinding.OneKeyCleanBinding
import app.scenes.tracker.StatUtil
import app.ui.mvvm.base.BaseBindingFragment
import app.ui.mvvm.base.BaseViewModel
import app.host.api.PageHosts as ParseResult
import support.text.StringDecoder as ByteUtil

class OneKeyCleanFragment : BaseBindingFragment<OneKeyCleanBinding, BaseViewModel>() {
    /**
     * Created on first use; show places the overlay next to the tag and remove takes a previously
     * returned view away.
     */
    private val viewModelLazy by lazy { LottieOverlay() }

    /**
     * View returned by the last show call; it is null until the overlay has been shown once.
     */
    private var bannerView: View? = null

    private val adLoaderLazy by lazy {
        ParseResult().apply {
            put(PageHost::class, ActivityPageHost(requireActivity(), DefaultHostCallback))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.scenes_fragment_landing_content_one_key_clean
    }

    /**
     * The provider is scoped to the activity, so every fragment of that activity asking for
     * ScenesViewModel gets the same instance; initView casts mModel to that type.
     */
    override fun getViewModel(): BaseViewModel {
        return ViewModelProvider(requireActivity(), ScenesViewModelFactory())[ScenesViewModel::class.java]
    }

    override fun initData() {
    }

    override fun initView() {
        playCleanAnimation()
        (mBinding as OneKeyCleanBinding).btnOneKeyClean.text = (mModel as ScenesViewModel).sceneText().title()
        (mBinding as OneKeyCleanBinding).btnNoOneKeyClean.text = (mModel as ScenesViewModel).sceneText().subtitle()
        // Only the first item and the first scene type are read; a null list gives a null detail
        // or type.
        val detail = (mModel as ScenesViewModel).itemList()?.get(0)?.detail()
        val type = (mModel as ScenesViewModel).sceneConfig().sceneTypes()?.get(0)
        val tagText = type?.let { i ->
            (mModel as ScenesViewModel).sceneConfig().tagText(i)
        }
        (mBinding as OneKeyCleanBinding).tvTag.text = tagText
        (mBinding as OneKeyCleanBinding).tvTag.setOnClickListener {
            // Type 19 also reports a tag click; any non-null type then starts that scene, and a
            // null type makes the click do nothing.
            if (type == 19) {
                StatUtil.reportTagClick()
            }
            type?.let {
                ScenesManager.getInstance().startScene(requireContext(), it)
            }
        }
        // Random value from 400 to 700 inclusive, used only by the 21 and 25 branches, for example
        // 512.
        val size = (400..700).random()
        (mBinding as OneKeyCleanBinding).tvSizeOneKeyClean.text = when (type) {
            2 -> {
                // With no keys, sizeSpan returns the text without any spans.
                sizeSpan(ByteUtil.decode(byteArrayOf(), 177))
            }

            21 -> {
                // The size is appended into builder to form content, while a second builder seeded
                // with the same size yields the key that colorSizeSpan searches for in content; if
                // the key is missing, content is shown unstyled.
                val builder = StringBuilder()
                DecodeHelper.appendDecodedAndNumber(byteArrayOf(), 49, builder, size)
                val content = DecodeHelper.appendDecodedAndBuild(byteArrayOf(), 214, builder)
                val key = DecodeHelper.appendDecodedAndBuild(byteArrayOf(), 229, StringBuilder().append(size))
                colorSizeSpan(content, key, Color.parseColor(ByteDecoder.decode(byteArrayOf(), 118)))
            }

            22 -> {
                sizeSpan(ByteDecoder.decode(byteArrayOf(), 227))
            }

            23 -> {
                sizeSpan(ByteUtil.decode(byteArrayOf(), 159))
            }

            24 -> {
                sizeSpan(ByteUtil.decode(byteArrayOf(), 55))
            }

            6 -> {
                sizeSpan(ByteDecoder.decode(byteArrayOf(), 188))
            }

            25 -> {
                val builder = StringBuilder()
                DecodeHelper.appendDecodedAndNumber(byteArrayOf(), 158, builder, size)
                val content = DecodeHelper.appendDecodedAndBuild(byteArrayOf(), 173, builder)
                val key = DecodeHelper.appendDecodedAndBuild(byteArrayOf(), 244, StringBuilder().append(size))
                colorSizeSpan(content, key, Color.parseColor(ByteUtil.decode(byteArrayOf(), 118)))
            }

            12 -> {
                sizeSpan(ByteDecoder.decode(byteArrayOf(), 4))
            }

            19 -> {
                // Two keys: the second is only styled if the first was found in the text.
                sizeSpan(ByteUtil.decode(byteArrayOf(), 191), ByteUtil.decode(byteArrayOf(), 177))
            }

            else -> {
                // Every other type, including a null type, shows the first item's detail text, or
                // null if there is none.
                detail?.text()
            }
        }
    }

    // Enlarges the first occurrence of each key; stops at the first key that is not found
    private fun sizeSpan(content: String, vararg keys: String?): SpannableString {
        val spannable = SpannableString(content)
        for (key in keys) {
            if (key != null) {
                val start = content.indexOf(key)
                if (start < 0) {
                    break
                }
                // The size is 24 dp because the second argument is true. Example: content "abc123"
                // with key "123" gives start 3 and a span over 3..6; the exclusive flags keep text
                // inserted at either edge unstyled.
                spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    // Enlarges and colors the first occurrence of the key
    private fun colorSizeSpan(content: String, key: String?, color: Int): SpannableString {
        val spannable = SpannableString(content)
        // A color of 0 skips both spans, so the key is not even enlarged.
        if (key != null && color != 0) {
            val start = content.indexOf(key)
            if (start >= 0) {
                spannable.setSpan(AbsoluteSizeSpan(24, true), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                DecodeHelper.setColorSpan(color, spannable, start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }

    /**
     * Ending and cancelling are handled the same way. Removing all listeners first matters:
     * otherwise the second phase would fire this listener again when it finishes and restart
     * frames 30–268 in a loop.
     */
    class AnimationEndListener(private val animationView: LottieAnimationView, private val fragment: OneKeyCleanFragment) : AnimatorListenerAdapter() {
        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            animationView.removeAllAnimatorListeners()
            showAndPlayAnimation(fragment)
        }

        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            animationView.removeAllAnimatorListeners()
            showAndPlayAnimation(fragment)
        }
    }

    fun playCleanAnimation() {
        //还原动画默认状态
        (mBinding as OneKeyCleanBinding).btnOneKeyClean.visibility = View.GONE
        (mBinding as OneKeyCleanBinding).btnNoOneKeyClean.visibility = View.GONE
        (mBinding as OneKeyCleanBinding).lottieOneKeyClean.run {
            setAnimation(ByteUtil.decode(byteArrayOf(), 184))
            speed = 1F
            // Frames 0–30 play twice before the end callback. The setting stays on the view, so
            // the 30–268 range in showAndPlayAnimation also runs twice.
            repeatCount = 1
            // 设置动画的起始帧和结束帧
            setMinAndMaxFrame(0, 30)
            //设置动画监听
            val listener = AnimationEndListener(this, this@OneKeyCleanFragment)
            addAnimatorListener(listener)
            playAnimation()
        }

        with(mBinding as OneKeyCleanBinding) {
            // The overlay is positioned against tvTag, so when the tag has no valid layout yet,
            // placement waits for the next layout pass. The listener removes itself, so it runs
            // only once.
            if (!tvTag.isLaidOut || tvTag.isLayoutRequested) {
                tvTag.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        view.removeOnLayoutChangeListener(this)
                        // Drops the overlay from an earlier call before a new one is shown and
                        // stored.
                        viewModelLazy.remove(bannerView)
                        val binding = mBinding as OneKeyCleanBinding
                        // 5 dp is converted to pixels with rounding. For example, density 2.75
                        // gives 13.75 + 0.5 = 14.25, which truncates to 14.
                        bannerView = viewModelLazy.show(binding.constraintLayoutOneKeyClean, binding.tvTag, 9, (DecodeHelper.displayMetrics(byteArrayOf(), 14, BaseAppHolder.baseAppComponent.application().resources).density * 5f + 0.5f).toInt(), 150f)
                    }
                })

            } else {
                viewModelLazy.remove(bannerView)
                bannerView = viewModelLazy.show(constraintLayoutOneKeyClean, tvTag, 9, (DecodeHelper.displayMetrics(byteArrayOf(), 14, BaseAppHolder.baseAppComponent.application().resources).density * 5f + 0.5f).toInt(), 150f)
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Takes the overlay away with the view; bannerView keeps its reference.
        viewModelLazy.remove(bannerView)
    }

    companion object {
        /**
         * Kept in the companion so the listener can call it with the fragment passed in
         * explicitly. It reads the fragment's binding at the moment the first phase finishes.
         */
        fun showAndPlayAnimation(fragment: OneKeyCleanFragment) {
            (fragment.mBinding as OneKeyCleanBinding).run {
                btnOneKeyClean.visibility = View.VISIBLE
                btnNoOneKeyClean.visibility = View.VISIBLE
                lottieOneKeyClean.setMinAndMaxFrame(30, 268)
                lottieOneKeyClean.playAnimation()
            }
        }
    }
}
