package app.lockscreen.dialog

/** The charging screen, host of the news page, under the name its settings popup uses. */
typealias NewsHostFragment = GuideFragment

/** The "cancel" button of the turn-off dialog: it only closes the dialog. */
typealias NegativeButtonListener = app.lock.cardscreen.popup.NoOpClickListener
