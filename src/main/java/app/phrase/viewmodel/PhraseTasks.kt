package app.phrase.viewmodel

import app.model2.Bundle2
import app.phrase.data.PhraseStore

/** The day's play record and the kept progress, as the page shows them. */
internal fun fetchPhrases(store: PhraseStore): Bundle2 =
    Bundle2(store.getCache().loadTimeRecord(), store.getCache().loadSyncRecord())
