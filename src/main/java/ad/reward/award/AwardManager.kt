package ad.reward.award

/** The player's gold account under the name the reward dialog credits it by. */
typealias AwardManager = com.app.game.common.user.account.AccountManager
