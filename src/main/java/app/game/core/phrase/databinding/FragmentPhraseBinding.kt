/*
 * Looks up each view of the idiom page once, when the binding is built, and keeps it in a field.
 * No variables are bound, so every ViewDataBinding hook below reports that there is no work.
 */
package app.game.core.phrase.databinding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.ViewDataBinding
import app.game.core.phrase.R
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar

/** Binding of game_phrase_fragment_phrase: header, counts, idiom grid, answer grid, submit button, ad container, coin. */
class FragmentPhraseBinding(root: View) : ViewDataBinding(null, root, 0) {
    /**
     * Tagging the root with this binding lets data-binding lookups on the root view return it.
     */
    init {
        setRootTag(root)
    }

    /**
     * The layout's root must itself be a ViewGroup, or this cast throws while the binding is
     * built.
     */
    val container: ViewGroup = root as ViewGroup
    /**
     * If an id is missing from the layout, findViewById returns null, and the non-null field type
     * makes construction fail right here.
     */
    val toolbar: CommonHeaderToolbar = root.findViewById(R.id.toolbar)
    val tvQuestionCount: TextView = root.findViewById(R.id.tv_question_count)
    val tvChanceCount: TextView = root.findViewById(R.id.tv_chance_count)
    val tvRemaining: TextView = root.findViewById(R.id.tv_remaining)
    val phraseRecycler: RecyclerView = root.findViewById(R.id.phrase_recycler)
    val answerRecycler: RecyclerView = root.findViewById(R.id.answer_recycler)
    val submitButton: TextView = root.findViewById(R.id.submit_button)
    val coinView: View = root.findViewById(R.id.coin_view)
    val adContainer: FrameLayout = root.findViewById(R.id.ad_container)

    override fun executeBindings() {}

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * Returning false tells the caller that no variable with that id exists.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun hasPendingBindings(): Boolean = false

    override fun invalidateAll() {}
}
