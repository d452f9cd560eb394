package app.connecting

/** The idiom page's binding, under the name its coin-fly observer casts it to. */
typealias ConnectingViewModel = app.game.core.phrase.databinding.FragmentPhraseBinding
