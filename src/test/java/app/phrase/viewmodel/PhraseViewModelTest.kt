/*
 * Opens the idiom page's PhraseViewModel in a Robolectric activity and plays one answer per test
 * through AnswerCoroutine, as the answer tap would. openModel waits for the first level and the
 * day's record to load. answer fills the blank cell, marks the model as loading, and waits until
 * the coroutine clears isLoading. The tests check that a right answer adds a hit, credits gold and
 * opens a RewardDialog. A wrong answer instead opens the tips dialog and raises only the record's
 * offset, and confirming the tips brings another level.
 */
package app.phrase.viewmodel

import ad.reward.dialog.PhraseWrongTipsDialog
import ad.reward.dialog.RewardDialog
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.reward.common.databinding.PhraseWrongTipsDialogBinding
import app.award.model.WalletRule
import app.game.core.common.coroutine.launchTask
import app.game.core.phrase.page.AnswerCoroutine
import app.model2.LevelState
import app.model2.Snapshot
import com.alibaba.android.arouter.launcher.ARouter
import com.app.game.common.user.account.AccountManager
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The idiom game's level and answer flow through the page's view model (the page itself parses hidden colours
 * for its count line as soon as the day's record loads).
 */
@RunWith(RobolectricTestRunner::class)
class PhraseViewModelTest {
    @get:Rule
    val wallet = WalletRule()

    /**
     * Set by openModel; answer passes it to AnswerCoroutine, and the tests search its fragments
     * for the dialogs.
     */
    private lateinit var activity: AppCompatActivity

    /** The page's view model as the page gets it, with its first level and the day's record loaded. */
    private fun openModel(): PhraseViewModel {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        activity = controller.setup().get()
        activity.setContentView(FrameLayout(activity))
        // The view model comes from ViewModelFactory, scoped to the activity, as the page would
        // get it.
        val model = ViewModelProvider(activity, ViewModelFactory())[PhraseViewModel::class.java]
        waitFor { model.currentPage.value != null && model.phraseList.value != null }
        return model
    }

    private fun waitFor(done: () -> Boolean) {
        // Runs at most 250 rounds of 20 ms, about five seconds. Unlike the news tests' helper, it
        // asserts at the end, so a timeout fails the test right here.
        repeat(250) {
            if (!done()) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
        assertTrue(done())
    }

    /** Puts [choice] into the level's blank cell as the page's answer tap does. */
    private fun answer(model: PhraseViewModel, level: Snapshot, choice: LevelState) {
        // The blank cell's index is row-major in a four-wide grid. For example, endIndex 2 and
        // startIndex 1 give 2 * 4 + 1 = 9.
        val cell = level.items[level.endIndex * 4 + level.startIndex]
        cell.word = choice.label
        // isLoading is set true first, so the wait below ends only once the coroutine resets it.
        model.isLoading = true
        model.isPremium = true
        model.launchTask(block = AnswerCoroutine(model, cell, choice, activity))
        waitFor { !model.isLoading }
    }

    @Test
    fun theRightAnswerCountsAHitAndCreditsItsGold() {
        // Checks first that the router resolves this route to PhraseFragment.
        assertTrue(ARouter.getInstance().build("/phrase/new").navigation() is PhraseFragment)
        val model = openModel()
        val level = model.currentPage.value!!
        val hitsBefore = model.phraseList.value!!.first.hits
        val goldBefore = AccountManager.getInstance().getGold()

        // The right choice is the tag whose label equals the level's label; the other test picks
        // any tag that differs.
        answer(model, level, level.tags.first { it.label == level.label })
        waitFor { activity.supportFragmentManager.fragments.any { it is RewardDialog } }

        assertEquals(hitsBefore + 1, model.phraseList.value!!.first.hits)
        assertTrue(AccountManager.getInstance().getGold() > goldBefore)
        assertTrue(activity.supportFragmentManager.fragments.none { it is PhraseWrongTipsDialog })
    }

    @Test
    fun aWrongAnswerShowsTheTipsAndClosingThemBringsTheNextLevel() {
        val model = openModel()
        val level = model.currentPage.value!!
        val record = model.phraseList.value!!.first
        val hitsBefore = record.hits
        val usedBefore = record.offset
        val goldBefore = AccountManager.getInstance().getGold()

        answer(model, level, level.tags.first { it.label != level.label })
        waitFor { activity.supportFragmentManager.fragments.any { it is PhraseWrongTipsDialog } }
        assertEquals(hitsBefore, model.phraseList.value!!.first.hits)
        assertEquals(usedBefore + 1, model.phraseList.value!!.first.offset)
        // Gold is a float, so it is compared within a tolerance of 0.0001.
        assertEquals(goldBefore, AccountManager.getInstance().getGold(), 0.0001f)

        val tips = activity.supportFragmentManager.fragments.first { it is PhraseWrongTipsDialog } as PhraseWrongTipsDialog
        (tips.binding as PhraseWrongTipsDialogBinding).confirmButton.performClick()
        // Confirming the tips is what advances the game: finishCount reaches 1 and a new level
        // object replaces the old one.
        waitFor { model.finishCount.value == 1 && model.currentPage.value !== level }
        assertNotSame(level, model.currentPage.value)
    }
}
