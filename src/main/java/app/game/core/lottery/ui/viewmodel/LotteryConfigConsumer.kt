package app.game.core.lottery.ui.viewmodel

/** Takes the lottery config the server sends, under the name the lottery page uses. */
typealias LotteryConfigConsumer = app.lottery.award.viewmodel.AwardJsonConsumer<Any>
