/*
 * Runs the header of a cleanup scan screen. createView inflates and binds the layout and gives the
 * Lottie view a listener that clears its animator listeners once the animation ends or is
 * canceled. bindData is called again and again with CacheSettings. It sets the toolbar title from
 * headerType, then branches on the item's limit value: it starts the looping animation, hands off
 * to a coroutine, or shows size results. It then saves limit and the section offset as
 * previousState and previousSize for the next call. showScanResult builds a styled summary for a
 * section, and showCleanedState shows completion, calling onCompleted when little is left.
 * createView must run before the other methods because binding is assigned there.
 */
package app.scan.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.media.model.CacheSettings
import app.media.model.Section
import app.storage.files.ScopeHelper
import app.cleanup.res.Drawables
import app.cleanup.res.Layout
import app.cleanup.res.binding.CleanViewHolder
import app.config.model.ConnectionProfile
import app.cleanup.scan.text.SpanUtils
import app.common.core.base.ext.helper.AppComponentHolder
import app.common.core.base.ext.helper.ProgressObserver
import support.text.StringDecoder as ByteStringDecoder
import com.airbnb.lottie.LottieAnimationView
import com.vellafen.module.tx.TxUiHelper
import com.vellafen.module.viewContainer.BaseViewContainer
import kotlin.random.Random
import toolkit.binding.BindingInflater
import support.text.StringDecoder as TextDecoder

class CleanHeaderContainer(
    context: Context,
    @JvmField var headerType: Int,
    @JvmField var onCompleted: () -> Unit
) : BaseViewContainer<CacheSettings>(context) {

  /**
   * Assigned only in createView; reading it before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: CleanViewHolder
  /**
   * Holds the limit from the last bindData call. After 101 has been seen, a later 100 or 101 does
   * not restart the animation. After 100, another 100 restarts it.
   */
  @JvmField var previousState: Int = 0
  /**
   * Holds the section offset from the last bindData call, or 0 when there was no section; state
   * 105 subtracts the new offset from it.
   */
  @JvmField var previousSize: Long = 0
  /**
   * Null by default, so the animation folder and source are then both set to null.
   */
  @JvmField var animationConfig: ConnectionProfile? = null

  override fun createView(context: Context): View {
    var content: View =
        LayoutInflater.from(context).inflate(Layout.cleanup_tencent_clean_header, null, false)
    setView(content)
    // Throws if bind returns null (the !! check) or returns another holder type (the cast).
    binding = BindingInflater.bind(containerView)!! as CleanViewHolder
    binding.headerInclude.backgroundView.setBackgroundResource(android.R.color.transparent)
    var lottieAnimationView = binding.cleanAnimation
    lottieAnimationView.addAnimatorListener(LottieEndListener(lottieAnimationView))
    return containerView
  }

  fun bindData(context: Context, item: CacheSettings) {
    var isNew = item
    var toolbar: Toolbar = binding.headerInclude.toolbar
    // Any headerType other than 2 or 4 leaves the toolbar title as it is.
    when (headerType) {
      2 -> {
        var title = TextDecoder.decode(byteArrayOf(), 4)
        toolbar.title = title
      }
      4 -> {
        var title = TextDecoder.decode(byteArrayOf(), 183)
        toolbar.title = title
      }
    }
    toolbar.setNavigationOnClickListener(BackClickListener(this, context))
    var state = isNew.limit
    var section: Section? = isNew.callback

    // Limit values not listed here change no views; they only update previousState and
    // previousSize below.
    when (state) {
      100, 101 -> {
        if (previousState != 101) {
          binding.cleanAnimation.apply {
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            imageAssetsFolder = animationConfig?.name
            setAnimation(animationConfig?.address)
            playAnimation()
          }
          var textView: TextView = binding.titleText
          var message = ByteStringDecoder.decode(byteArrayOf(), 98)
          textView.text = message
          binding.subtitleText.visibility = View.GONE
        }
      }
      102 -> {
        ScopeHelper.launch { ScanHeaderUpdateUiCoroutine(this, isNew).updateUi() }
      }
      105 -> {
        // A null section or offset counts as size 0.
        var nextSize: Long = section?.offset ?: 0.toLong()

        // Bytes removed since the last call. For example, previousSize 5000 and nextSize 3000 give
        // 2000; the value is negative if the size grew.
        var diff = previousSize - nextSize

        var itemId: Long = 0L
        var items = section?.items
        // When several items have type 1, the last one's id wins; with none, itemId stays 0.
        items?.forEach { item ->
          if (item.type == 1) {
            itemId = item.id
          }
        }

        // Only ordinals 0, 1 and 2 change the header; any other level leaves it unchanged.
        when (TxUiHelper.levelOf(itemId).ordinal) {
          0 -> {
            showCleanedState(nextSize)
          }
          1 -> {
            binding.backgroundView.setBackgroundResource(AppComponentHolder.backgroundRes(this.context))
            binding.titleText.text = TxUiHelper.buildProgressText(diff, nextSize)
            binding.subtitleText.text = TextDecoder.decode(byteArrayOf(), 201)
          }
          2 -> {
            binding.backgroundView.setBackgroundResource(Drawables.cleanup_junk_waring)
            binding.titleText.text = TxUiHelper.buildProgressText(diff, nextSize)
            binding.subtitleText.text = ByteStringDecoder.decode(byteArrayOf(), 230)
          }
        }
      }
    }
    // Stored last so the next call compares against this call's values.
    previousState = isNew.limit
    previousSize = isNew.callback?.offset ?: 0
  }

  fun showScanResult(section: Section) {
    var count = 0L
    // Adds up the sizes of each item's nested list; null lists count as zero.
    section.items?.forEach { item ->
      count += (item.items?.size ?: 0).toLong()
    }
    var size = section.offset
    // one of three summary texts, picked at random
    var variant = (1 until 4).random(Random)
    var builder = SpannableStringBuilder()
    when (variant) {
      1 -> {
        TxUiHelper.appendJunkSize(builder, size)
      }
      2 -> {
        // size counted in 20 MB units
        var units = size / 20971520L
        // Sizes under one unit reuse the variant 1 text.
        if (units < 1L) {
          TxUiHelper.appendJunkSize(builder, size)
        } else {
          builder.append(TextDecoder.decode(byteArrayOf(), 4))
              .append(SpanUtils.colored(
                  ProgressObserver.formatSize(size) + ProgressObserver.sizeUnit(size),
                  Color.parseColor(TextDecoder.decode(byteArrayOf(), 68))))
              .append(SpanUtils.colored(TextDecoder.decode(byteArrayOf(), 175),
                  Color.parseColor(TextDecoder.decode(byteArrayOf(), 173))))
              .append(TextDecoder.decode(byteArrayOf(), 160))
              .append(SpanUtils.colored(TextDecoder.decode(byteArrayOf(), 150),
                  Color.parseColor(TextDecoder.decode(byteArrayOf(), 75))))
              .append(SpanUtils.colored(units.toString(),
                  Color.parseColor(TextDecoder.decode(byteArrayOf(), 213))))
              .append(SpanUtils.colored(ByteStringDecoder.decode(byteArrayOf(), 104),
                  Color.parseColor(TextDecoder.decode(byteArrayOf(), 71))))
        }
      }
      // Built from the nested item count instead of the byte size.
      3 -> {
        builder.append(TextDecoder.decode(byteArrayOf(), 73))
            .append(SpanUtils.colored(count.toString(),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 85))))
            .append(SpanUtils.colored(TextDecoder.decode(byteArrayOf(), 157),
                Color.parseColor(TextDecoder.decode(byteArrayOf(), 16))))
            .append(ByteStringDecoder.decode(byteArrayOf(), 66))
            .append(SpanUtils.colored(ByteStringDecoder.decode(byteArrayOf(), 166),
                Color.parseColor(ByteStringDecoder.decode(byteArrayOf(), 28))))
            .append(SpanUtils.colored(SpanUtils.displayCount().toString(),
                Color.parseColor(TextDecoder.decode(byteArrayOf(), 29))))
      }
    }
    // Replaces the title only; the subtitle is left as it was.
    binding.titleText.text = builder
  }

  fun showCleanedState(size: Long) {
    binding.titleText.text = TextDecoder.decode(byteArrayOf(), 227)
    binding.subtitleText.visibility = View.GONE
    // The limit is 1,024,000 bytes. 800000 calls onCompleted and 2000000 does not; each call under
    // the limit calls it again.
    if (size < 1000 * 1024) {
      onCompleted.invoke()
    }
  }

  /**
   * Removes every animator listener on the view, itself included, so after the first end or cancel
   * no listeners stay attached.
   */
  class LottieEndListener(lottieAnimationView: LottieAnimationView) :
      AnimatorListenerAdapter() {
    @JvmField val animationView: LottieAnimationView = lottieAnimationView

    override fun onAnimationEnd(animation: Animator?) {
      super.onAnimationEnd(animation)
      animationView.removeAllAnimatorListeners()
    }

    override fun onAnimationCancel(animation: Animator?) {
      super.onAnimationCancel(animation)
      animationView.removeAllAnimatorListeners()
    }
  }
}
