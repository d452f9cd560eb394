package com.game.app.lottery.databinding

/** The lottery page's binding, under the name its callbacks cast to. */
typealias LotteryBinding = app.game.core.lottery.databinding.LotteryFragmentBinding
