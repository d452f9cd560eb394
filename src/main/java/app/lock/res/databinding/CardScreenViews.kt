package app.lock.res.databinding

/** The card screen's binding under the name its battery observer uses. */
typealias CardScreenViews = app.lock.cardscreen.module.common.databinding.EmptyScreenBinding
