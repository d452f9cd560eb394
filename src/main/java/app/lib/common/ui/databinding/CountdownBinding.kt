package app.lib.common.ui.databinding

/** PhraseWrongTipsDialogBinding under the name these callers use. */
typealias CountdownBinding = app.ad.reward.common.databinding.PhraseWrongTipsDialogBinding
