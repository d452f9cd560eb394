/*
 * Wallet badge with a rounded, coloured background taken from an XML attribute, which animates its
 * gold count toward new values. Construction inflates the layout and hides the view when AppProxy
 * reports started. It then builds a GradientDrawable from the parsed colour and a 16 dp radius.
 * Converting dp to pixels needs an Application, taken from AppHolder or found by reflection and
 * cached there.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.animation.ValueAnimator
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.databinding.DataBindingUtil
import app.console.report.AppProxy
import app.ui.header.WalletAnimatorUpdateListener
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.databinding.UserWalletBinding
import support.text.StringDecoder as ByteStringDecoder
import com.ui.drawable.builder.AppHolder
import com.ui.drawable.builder.DrawableBuilder

class CommonUserWalletView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  val binding: UserWalletBinding
  private lateinit var walletColor: String

  init {
    binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.libcommon_view_user_wallet, this, true)
    isGone = AppProxy.isStarted()
    context.obtainStyledAttributes(attrs, R.styleable.CommonUserWalletView).apply {
      walletColor = getString(R.styleable.CommonUserWalletView_common_wallet_color)
        ?: ByteStringDecoder.decode(byteArrayOf(), 255)
    }.run {
      val container = binding.container
      val builder = DrawableBuilder()
      builder.shape = GradientDrawable.RECTANGLE
      val colorString = walletColor
      // The colour text is trimmed before parsing. An empty or unparseable value gives 0, a fully
      // transparent fill, so no colour shows but construction goes on.
      builder.solidColor = if (colorString.isNotEmpty()) {
        try {
          Color.parseColor(colorString.trim())
        } catch (e: Exception) {
          e.printStackTrace()
          0
        }
      } else {
        0
      }
      // Without a registered application, look it up through hidden framework APIs
      var application: Application? = AppHolder.application
      if (application == null) {
        Log.w("DrawableBuilder", "reflectContext called")
        application = try {
          Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
        } catch (e: Exception) {
          e.printStackTrace()
          try {
            Class.forName("android.app.AppGlobals").getMethod("getInitialApplication").invoke(null) as Application
          } catch (e1: Exception) {
            e1.printStackTrace()
            throw IllegalStateException("reflect Context error,\u9ad8\u7248\u672c\u5e9f\u5f03\u53cd\u5c04\u540e\u5efa\u8bae\u81ea\u5df1\u8d4b\u503c")
          }
        }
        // Caching the found instance lets later views skip the reflection lookup.
        AppHolder.application = application
      }
      // This is 16 dp in pixels, so at density 3.0 the radius is 48 px.
      builder.cornerRadius = 16f * application.resources.displayMetrics.density
      val drawable = GradientDrawable()
      drawable.setColor(builder.solidColor)
      val radius = builder.cornerRadius
      // A zero radius would leave the drawable's default square corners.
      if (radius != 0f) {
        drawable.cornerRadius = radius
      }
      drawable.shape = builder.shape
      container.background = drawable
      recycle()
    }
  }

  fun setUserGold(amount: Float) {
    // The animation starts from the shown text when it parses as a float, else from 0. For
    // example, "12.0" to 20f counts from 12 to 20 over 1000 ms, and each frame goes to
    // WalletAnimatorUpdateListener.
    ValueAnimator.ofFloat(binding.goldText.text.toString().toFloatOrNull() ?: 0f, amount).apply {
      duration = 1000
      addUpdateListener(WalletAnimatorUpdateListener(this@CommonUserWalletView))
    }.start()
  }
}
