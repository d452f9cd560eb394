package app.phrase.viewmodel

import kotlinx.coroutines.withContext
import oooOOOoO.o0OOOoo.o0O00o0o

internal suspend fun PhraseViewModel.loadPhrases() {
    val store = store
    store.getCache().verifyClock()
    phraseList.value = withContext(o0O00o0o.IO) { fetchPhrases(store) }
}
