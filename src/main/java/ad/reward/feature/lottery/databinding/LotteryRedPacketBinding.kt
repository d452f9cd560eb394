package ad.reward.feature.lottery.databinding

/** LibcommonFragmentGiftBigDialogBinding under the name these callers use. */
typealias LotteryRedPacketBinding = app.lib.common.ui.databinding.LibcommonFragmentGiftBigDialogBinding
