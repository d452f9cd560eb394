/*
 * Header bar that inflates a toolbar layout and styles it from XML attributes. It forwards taps on
 * its action button and wallet view to one ToolbarListener. Gold updates go to the embedded wallet
 * view, which either shows them at once or animates them.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.ToolbarBinding

class CommonHeaderToolbar @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private lateinit var binding: ToolbarBinding
  private lateinit var background: Drawable
  private var theme = 0
  var listener: ToolbarListener? = null

  init {
    // Inflation must come first, because every later step reads its views from binding.
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_toolbar, this, true)
    context.obtainStyledAttributes(attrs, R.styleable.CommonHeaderToolbar).apply {
      background =
        getDrawable(R.styleable.CommonHeaderToolbar_common_toolbar_bg) ?: ColorDrawable(Color.WHITE)
      // Theme 0 hides the wallet and 2 hides the action button; any other value, such as 1, shows
      // both.
      theme = getInt(R.styleable.CommonHeaderToolbar_common_toolbar_theme, 0)
    }.run {
      binding.walletView.isGone = theme == 0
      binding.actionButton.isGone = theme == 2
      binding.container.background = background
      // recycle() runs on the TypedArray that apply returns, only after both attributes have been
      // read.
      recycle()
    }
    binding.actionButton.setOnClickListener {
      // Taps are dropped while no listener is set.
      listener?.onActionClick()
    }
    binding.walletView.setOnClickListener {
      listener?.onWalletClick()
    }
  }

  fun setToolbarListener(listener: ToolbarListener) {
    this.listener = listener
  }

  fun getWalletView() = binding.walletView

  /** The view coins fly to. */
  fun getGoldView(): android.view.View = binding.walletView

  /** Shows [amount] as the wallet's gold at once (for a count already being animated). */
  fun setGold(amount: Float) {
    // Writes amount.toString(), so 12.5f shows "12.5". setUserGold later parses this text as its
    // animation start.
    binding.walletView.binding.goldText.text = amount.toString()
  }

  fun setWalletBalance(amount: Float) {
    binding.walletView.setUserGold(amount)
  }

  interface ToolbarListener {

    fun onActionClick()
    fun onWalletClick()
  }
}
