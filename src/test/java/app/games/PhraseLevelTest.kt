package app.games

import app.phrase.data.PhraseDataFetcher
import app.phrase.data.PhraseStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhraseLevelTest {

    @Test
    fun aLevelHasOneBlankWhoseAnswerIsAmongTheChoices() {
        val store = PhraseStore()
        repeat(20) {
            val level = PhraseDataFetcher(store).getPhraseData()!!
            val col = level.startIndex
            val row = level.endIndex

            // a 4x4 grid, row by row, with exactly one cell to fill: where the idiom's column crosses the row
            assertEquals(16, level.items.size)
            val active = level.items.withIndex().filter { it.value.isActive }
            assertEquals(listOf(row * 4 + col), active.map { it.index })
            assertEquals(store.pickText(level.source, row), active[0].value.title)

            // the right character is the level's label, offered once among four choices
            assertEquals(level.label, active[0].value.title)
            assertEquals(4, level.tags.size)
            assertEquals(1, level.tags.count { it.label == level.label })
            assertTrue(level.items.filterIndexed { i, _ -> i % 4 == col }.all { it.title != null })
        }
    }
}
