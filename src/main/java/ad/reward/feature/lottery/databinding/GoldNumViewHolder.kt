package ad.reward.feature.lottery.databinding

/** GoldNumViewHolder under the name these callers use. */
typealias GoldNumViewHolder = app.ad.reward.common.databinding.GoldNumViewHolder
