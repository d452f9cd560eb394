package com.game.app.common.dialog

/** Shows a rewarded video under a slot name; its states go to the callback. */
typealias RewardDialogLauncher = ad.reward.loader.RewardAd
