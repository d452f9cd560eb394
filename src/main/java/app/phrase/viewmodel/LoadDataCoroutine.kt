package app.phrase.viewmodel

import app.phrase.data.PhraseDataFetcher
import kotlinx.coroutines.withContext
import oooOOOoO.o0OOOoo.o0O00o0o

suspend fun PhraseViewModel.loadData() {
    val store = store
    currentPage.value = withContext(o0O00o0o.IO) { PhraseDataFetcher(store).getPhraseData() }
}
