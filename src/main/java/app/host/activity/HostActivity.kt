package app.host.activity

/** The lock screens' host under the name the card screen's ad callback uses. */
typealias HostActivity = app.lockscreen.LockScreenActivity
