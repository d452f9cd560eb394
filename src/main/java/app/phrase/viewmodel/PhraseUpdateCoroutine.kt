package app.phrase.viewmodel

import app.model2.Bundle2

class PhraseUpdateCoroutine(private val viewModel: PhraseViewModel, private val item: Bundle2) {

    suspend operator fun invoke() {
        viewModel.appComponent.statsStore().save(item.sessionStats)
        viewModel.phraseList.setValue(item)
    }
}
