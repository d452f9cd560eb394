package app.game.core.phrase.page

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.model2.LevelState
import app.model2.PhraseRecord
import app.model2.Snapshot
import app.phrase.viewmodel.PhraseViewModel
import app.phrase.viewmodel.showAwardDialog
import com.mc.cpyr.lib_common.widgets.header.CommonHeaderToolbar
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import game.phrase.adapter.AnswerAdapter
import game.phrase.adapter.PhraseAdapter

/** A new level: its idiom grid and its answer choices go into the page's two grids. */
class CurrentPageObserver(private val fragment: PhraseFragment) : Observer<Snapshot?> {
    override fun onChanged(value: Snapshot?) {
        if (value == null) return
        val phrases = PhraseAdapter(value.items.toMutableList())
        fragment.phraseAdapter = phrases
        fragment.binding.phraseRecycler.adapter = phrases
        val answers = AnswerAdapter(value.tags.toMutableList())
        answers.listener = fragment.AnswerClickHandler()
        fragment.answerAdapter = answers
        fragment.binding.answerRecycler.adapter = answers
    }
}

/** The cell an answer was put into is shown again. */
class PhraseItemsObserver(private val fragment: PhraseFragment) : Observer<PhraseRecord?> {
    override fun onChanged(value: PhraseRecord?) {
        if (value == null) return
        fragment.phraseAdapter?.notifyItemChanged(value.count)
    }
}

/** The wallet's gold shows in the page's header. */
class MiningObserver(private val fragment: PhraseFragment) : Observer<Float> {
    override fun onChanged(value: Float) {
        fragment.binding.toolbar.setGold(value)
    }
}

/** The header's back and wallet buttons leave the game. */
class ToolbarListener(private val fragment: PhraseFragment) : CommonHeaderToolbar.ToolbarListener {
    override fun onActionClick() {
        fragment.requireActivity().finish()
    }

    override fun onWalletClick() {
        fragment.requireActivity().finish()
    }
}

/** Checks the answer put into [cell] and shows its reward or tips dialog. */
class AnswerCoroutine(
    private val viewModel: PhraseViewModel,
    private val cell: PhraseRecord,
    private val answer: LevelState,
    private val activity: FragmentActivity,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.showAwardDialog(cell, answer, activity)
    }
}
