/*
 * Fetches phrase page data on the IO dispatcher and assigns it to currentPage after returning to
 * the caller's context.
 */
package app.phrase.viewmodel

import app.phrase.data.PhraseDataFetcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

suspend fun PhraseViewModel.loadData() {
    val store = store
    currentPage.value = withContext(Dispatchers.IO) { PhraseDataFetcher(store).getPhraseData() }
}
