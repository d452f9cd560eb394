package app.phrase.databinding

/** The idiom page's binding, under the name its count observer casts it to. */
typealias PhraseBinding = app.game.core.phrase.databinding.FragmentPhraseBinding
