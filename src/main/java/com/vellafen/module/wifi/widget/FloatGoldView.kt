/*
 * Shows a floating, bouncing gold item with a countdown, keyed by an integer index read from XML
 * attributes. On attach it inflates its layout and starts a bounce animation with a random delay
 * of up to one second. It also starts a countdown towards ten minutes past the saved entry's
 * timestamp. On detach it disposes that countdown and unbinds.
 */
package com.vellafen.module.wifi.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.feature.util.ext.getFragmentActivity
import app.feature.wifi.core.R
import app.data.settings.SettingsStore
import app.prefs.model.TimedEntry
import app.ui.binding.FloatGoldBinding
import com.vellafen.baselib.view.anim.JumpAnimator
import java.util.Date

class FloatGoldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    private val viewIndex: Int
    /**
     * Resolved on first access, during attach, after init has set viewIndex. If no entry has this
     * category, a new TimedEntry(viewIndex, 2) is appended to the shared settings list, so later
     * lookups find it.
     */
    private val floatEntityLazy: Lazy<TimedEntry> = lazy {
        SettingsStore.defaultSettings.value.settings.entries.find { it.category == viewIndex }
            ?: TimedEntry(viewIndex, 2)
                .also { SettingsStore.defaultSettings.value.settings.entries.add(it) }
    }
    private val mFloatEntity
        get() = floatEntityLazy.value
    private lateinit var goldBinding: FloatGoldBinding

    init {
        val ta = context.obtainStyledAttributes(
            attrs, R.styleable.FloatGoldView
        )
        viewIndex = ta.getInteger(R.styleable.FloatGoldView_index, 0)
        ta.recycle() // 回收
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        goldBinding = FloatGoldBinding
            .inflate(LayoutInflater.from(context), this, true)
        context.getFragmentActivity()?.also {
            JumpAnimator(it.lifecycle, this, -10.0f, 5.0f, -10.0f)
                .start((0L..1000L).random())
        }
        val startTimeMillis = Date().time
        val expireTime = mFloatEntity.timestamp
        // This holds time elapsed since the entry's timestamp. For example, 4 minutes gives 240000
        // ms, so the countdown starts at (600000 - 240000) / 1000 = 360 seconds.
        val remainingTime = startTimeMillis - expireTime
        // 距记录时间满 10 分钟还剩的秒数
        goldBinding.countdownView.startCountdown(
            (10 * 60 * 1000 - remainingTime) / 1000
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        val countdownView = goldBinding.countdownView
        countdownView.disposable?.dispose()
        countdownView.disposable = null
        goldBinding.unbind()
    }
}
