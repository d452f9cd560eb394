package app.config

/** Screen sizes the feed lists lay their ad and image rows out by ([app.base.common.lib.kit.util.ScreenUtil]). */
typealias AdSlotConfig = app.base.common.lib.kit.util.ScreenUtil
