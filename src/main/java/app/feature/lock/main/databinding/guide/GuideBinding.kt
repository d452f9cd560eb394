package app.feature.lock.main.databinding.guide

/** The charging screen's binding under the name its battery observer uses. */
typealias GuideBinding = app.lock.screen.charge.res.databinding.GuideBinding
