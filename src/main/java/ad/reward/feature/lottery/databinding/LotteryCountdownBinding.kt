package ad.reward.feature.lottery.databinding

/** LotteryCountdownBinding under the name these callers use. */
typealias LotteryCountdownBinding = app.ad.reward.common.databinding.LotteryCountdownBinding
