/*
 * Checks a phrase answer against the level's label with an async database query, updates the two
 * counter records held in phraseList and saves them to the cache, then works out a reward and
 * shows an award through appComponentHolder.
 */
package app.phrase.viewmodel

import androidx.fragment.app.FragmentActivity
import app.award.model.MiningController
import app.console.report.EventDispatcher
import support.text.StringDecoder
import app.model2.LevelState
import app.model2.PhraseRecord
import com.mc.cpyr.lib_common.dialog.GameAwardType

internal suspend fun PhraseViewModel.showAwardDialog(phraseItem: PhraseRecord, request: LevelState, activity: FragmentActivity) {
    // Counters change and an award is shown only when this query returns true; otherwise a toast
    // is shown instead.
    if (store.getDatabase().queryAsync(phraseItem.title.orEmpty(), request.label)) {
        val success = phraseItem.title == request.label
        phraseList.value?.let { p ->
            p.first.offset++
            if (success) {
                p.first.hits++
                p.first.misses++
            }
            p.second.hours++
            if (success) {
                p.second.minutes++
            }
            store.getCache().saveTimeRecord(p.first)
            store.getCache().saveSyncRecord(p.second)
            // Both halves of the pair are changed in place, so the same pair is written back to
            // phraseList after saving.
            phraseList.value = p
        }

        if (!success) {
            EventDispatcher.onNavigate(StringDecoder.decode(byteArrayOf(), 47))
        }
        val obtain = appComponentHolder
        val current = phraseList.value
        // Remaining count is capacity minus the already incremented offset, e.g. capacity 10 and
        // offset 3 gives 7; with no list it is 0.
        val newCount = if (current != null) current.first.capacity - current.first.offset else 0
        var decimalValue = 0f
        // Rewards are collected only on success with a positive remaining count; otherwise 0f is
        // passed on.
        if (success && newCount > 0) {
            decimalValue = MiningController.instance.collectRewards()
        }
        obtain.awardType = if (success) GameAwardType.GOLD else GameAwardType.GIFTBAG
        obtain.listener?.onAwardGranted(
            decimalValue,
            newCount,
            obtain.awardType
        )
        obtain.showAward(decimalValue, activity)
    } else {
        showToast(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 73))
    }
    isLoading = false
}
