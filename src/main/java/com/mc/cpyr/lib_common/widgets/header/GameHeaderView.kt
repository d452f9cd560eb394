/*
 * Inflates a header layout into this view through data binding and exposes setters that pass
 * colors, images, text and click listeners on to the bound child views. Since the binding is set
 * in init, any setter can be called right after construction.
 */
package com.mc.cpyr.lib_common.widgets.header

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import app.lib.common.core.LayoutIds
import app.lib.common.core.databinding.HeaderBinding
import androidx.databinding.DataBindingUtil

class GameHeaderView : ConstraintLayout {

    constructor(context: Context) : super(context, null, 0)

    lateinit var binding: HeaderBinding

    init {
        // Attaching to this adds the inflated hierarchy as children of the header, so no separate
        // addView call is needed.
        val inflated: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.libcommon_fragment_header,
            this,
            true
        )
        // The cast requires the layout to bind to HeaderBinding; any other binding type throws
        // during construction.
        binding = inflated as HeaderBinding
    }

    val view: ViewGroup
        get() = this

    fun setImageBackgroundColor(color: Int) {
        // color is a color resource id resolved through resources, unlike setTxColor, which takes
        // a ready color value.
        binding.imageBackground.setBackgroundColor(binding.imageBackground.context.resources.getColor(color))
    }

    fun setImageBackground(resId: Int) {
        binding.imageBackground.setBackgroundResource(resId)
    }

    fun setIcon(resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun setTxColor(color: Int) {
        binding.title.setTextColor(color)
        binding.money.setTextColor(color)
        binding.subtitle.setTextColor(color)
    }

    fun setMoney(text: String) {
        binding.money.text = text
    }

    fun setGo2CornucopiaText(text: String) {
        binding.go2Cornucopia.text = text
    }

    fun setGo2CornucopiaBackground(resId: Int) {
        binding.go2Cornucopia.setBackgroundResource(resId)
    }

    fun setGo2CornucopiaClickListener(listener: View.OnClickListener?) {
        binding.go2Cornucopia.setOnClickListener(listener)
    }

    fun setWithdrawClickListener(listener: View.OnClickListener?) {
        binding.withdraw.setOnClickListener(listener)
    }
}
