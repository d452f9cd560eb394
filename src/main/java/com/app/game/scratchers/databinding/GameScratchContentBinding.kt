/*
 * Binding of the scratch card's views, found once by id under the given root. It also holds a view
 * model whose remaining-times text is pushed into the remaining text view through a LiveData
 * observer.
 */
package com.app.game.scratchers.databinding

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.app.game.data.viewmodel.ScratchersViewModel
import com.app.game.scratchers.R
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

/** Binding of game_scratch_content: the card; its viewModel variable shows the day's remaining times. */
class GameScratchContentBinding(root: View) : ViewDataBinding(null, root, 0) {
    val marqueeView: MarqueeView<String> = root.findViewById(R.id.marquee_view)
    val remainingText: TextView = root.findViewById(R.id.remaining_text)
    val lottieScratch: LottieAnimationView = root.findViewById(R.id.lottie_scratch)
    val btnScratch: AppCompatImageButton = root.findViewById(R.id.btn_scratch)
    val autoCheck: CheckBox = root.findViewById(R.id.auto_check)
    val ivCoin: ImageView = root.findViewById(R.id.iv_coin)

    var viewModel: ScratchersViewModel? = null
        private set

    /**
     * Call only after lifecycleOwner is set, as the parent binding does for it; otherwise the
     * model is stored but its text is never observed.
     */
    fun setViewModel(viewModel: ScratchersViewModel) {
        this.viewModel = viewModel
        val owner = lifecycleOwner ?: return
        viewModel.remainingText.observe(owner, Observer { remainingText.text = it })
    }

    /**
     * Nothing is generated here, so executeBindings, setVariable and the other hooks do no work,
     * and the view model reaches it only through setViewModel.
     */
    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
