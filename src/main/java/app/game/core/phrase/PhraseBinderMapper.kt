/*
 * Maps the idiom page's single layout to its binding. The layout tag resolves to the layout id,
 * and that id resolves to a FragmentPhraseBinding over the inflated root.
 */
package app.game.core.phrase

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.game.core.phrase.databinding.FragmentPhraseBinding

/** Data-binding mapper of the idiom page. */
class PhraseBinderMapper : DataBinderMapper() {
    /**
     * Any other layout id yields null.
     */
    override fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? =
        if (layoutId == R.layout.game_phrase_fragment_phrase) FragmentPhraseBinding(view) else null

    /**
     * Layouts with several root views have no binding here, so the result is null for every id.
     */
    override fun getDataBinder(component: DataBindingComponent?, views: Array<out View>, layoutId: Int): ViewDataBinding? = null

    /**
     * An unknown tag gives 0, which matches no layout.
     */
    override fun getLayoutId(tag: String?): Int =
        if (tag == TAG) R.layout.game_phrase_fragment_phrase else 0

    override fun convertBrIdToString(localId: Int): String? = null

    private companion object {
        const val TAG = "layout/game_phrase_fragment_phrase_0"
    }
}
