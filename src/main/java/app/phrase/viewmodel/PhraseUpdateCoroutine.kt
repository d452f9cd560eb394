/*
 * Suspending task that saves the bundle's first element as a time record in the cache, then
 * publishes the whole bundle to phraseList.
 */
package app.phrase.viewmodel

import app.model2.Bundle2

class PhraseUpdateCoroutine(private val viewModel: PhraseViewModel, private val item: Bundle2) : suspend () -> Unit {

    override suspend operator fun invoke() {
        viewModel.store.getCache().saveTimeRecord(item.first)
        viewModel.phraseList.setValue(item)
    }
}
