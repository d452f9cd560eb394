/*
 * Binding of the whole scratch page that holds the root as a group, the header toolbar and the
 * nested card binding, and passes its lifecycle owner on to the card.
 */
package com.app.game.scratchers.databinding

import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.app.game.scratchers.R
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/** Binding of game_scratch_fragment_mirorio: the page root, its header and the card. */
class GameScratchFragmentScratchersBinding(root: View) : ViewDataBinding(null, root, 0) {
    init {
        // Runs before the properties below, as init blocks and initializers run in declaration
        // order.
        setRootTag(root)
    }

    val rootLayout: ViewGroup = root as ViewGroup
    val headerToolbar: CommonHeaderToolbar = root.findViewById(R.id.header_toolbar)
    val content = GameScratchContentBinding(root.findViewById(R.id.content))

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The card's setViewModel observes only once it has an owner, so the owner must reach it
        // here first.
        content.lifecycleOwner = lifecycleOwner
    }

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
