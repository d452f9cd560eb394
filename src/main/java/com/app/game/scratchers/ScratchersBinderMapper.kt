/*
 * Maps the scratch page's single layout, by id or by its tag string, to its hand-written binding;
 * every other layout gets null or 0.
 */
package com.app.game.scratchers

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.app.game.scratchers.databinding.GameScratchFragmentScratchersBinding

/** Data-binding mapper of the scratch card page. */
class ScratchersBinderMapper : DataBinderMapper() {
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.game_scratch_fragment_mirorio) GameScratchFragmentScratchersBinding(view) else null

    /**
     * Layouts with multiple roots are not mapped.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    override fun getLayoutId(tag: String?): Int =
        if (tag == TAG) R.layout.game_scratch_fragment_mirorio else 0

    /**
     * No BR ids are known, so none converts to a name.
     */
    override fun convertBrIdToString(localId: Int): String? = null

    private companion object {
        const val TAG = "layout/game_scratch_fragment_mirorio_0"
    }
}
