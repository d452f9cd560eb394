package app.game.core.common.dialog

/** The red-packet dialog the lottery page opens, under the name it uses. */
typealias RedPacketOpenDialog = ad.reward.dialog.LotteryRedPacketFragment
