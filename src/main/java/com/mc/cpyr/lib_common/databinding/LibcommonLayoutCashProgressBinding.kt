/*
 * Keeps two progress bars and a label in step with a CashProgressLayout's observable fields:
 * setCashProgressLayout registers one callback on the progress, amount-left and max-progress
 * fields, and each change reruns executeBindings, which splits the progress across the bars.
 */
package com.mc.cpyr.lib_common.databinding

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.Observable
import androidx.databinding.ViewDataBinding
import com.mc.cpyr.lib_common.R
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

/**
 * Binding of libcommon_layout_cash_progress: the first bar shows the progress up to its max (30), the
 * second the rest up to the layout's max progress; the label shows the layout's amount-left text.
 */
class LibcommonLayoutCashProgressBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        setRootTag(root)
    }

    val firstProgressBar: ProgressBar = root.findViewById(R.id.firstProgressBar)
    val secondProgressBar: ProgressBar = root.findViewById(R.id.secondProgressBar)
    val progressLabel: TextView = root.findViewById(R.id.progressLabel)
    private var layout: CashProgressLayout? = null
    private val changed = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) = executeBindings()
    }

    fun setCashProgressLayout(layout: CashProgressLayout) {
        this.layout = layout
        listOf(layout.mProgress, layout.sMAX, layout.mMaxProgress).forEach { it.addOnPropertyChangedCallback(changed) }
        // Runs once now to show the current values, since the callback fires only on later
        // changes.
        executeBindings()
    }

    override fun executeBindings() {
        val layout = layout ?: return
        val progress = layout.mProgress.get() ?: 0
        // Example: progress 45 with a first-bar max of 30 puts 30 in the first bar and 15 in the
        // second; progress 20 puts 20 in the first and -10 in the second, which ProgressBar clamps
        // to 0.
        firstProgressBar.progress = progress.coerceAtMost(firstProgressBar.max)
        // Set before the second bar's progress, so that value is clamped to the new max rather
        // than the old.
        secondProgressBar.max = layout.mMaxProgress.get() ?: 0
        secondProgressBar.progress = progress - firstProgressBar.max
        progressLabel.text = layout.sMAX.get()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
