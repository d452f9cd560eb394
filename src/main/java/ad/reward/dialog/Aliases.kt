package ad.reward.dialog

/** The gift dialog's ad-status handler, its count-down step, and the red-packet dialogs' listeners under the names their dialogs use. */
typealias ConnectingCoroutine = AdStatusHandler
typealias GiftCountdownTickAction = LotteryCountdownTick
typealias AdViewClickListener = RedPacketAdClickListener
typealias CloseViewClickListener = CloseClickListener2
typealias ConfirmClickListener = DismissClickListener2
typealias SharedStore = app.base.lib.core.dialog.BaseDialogFragment
