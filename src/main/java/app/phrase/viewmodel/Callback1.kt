package app.phrase.viewmodel

/** The idiom page's callbacks hold the page by this. */
typealias Callback1 = PhraseHost
