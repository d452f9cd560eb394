/*
 * Verifies the cache clock, then loads phrases on the IO dispatcher into phraseList.
 */
package app.phrase.viewmodel

import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal suspend fun PhraseViewModel.loadPhrases() {
    val store = store
    store.getCache().verifyClock()
    phraseList.value = withContext(Dispatchers.IO) { fetchPhrases(store) }
}
