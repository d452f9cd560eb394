package support.core.common.util

/** Lazy values created on first use, under the name the ad SDK listener uses. */
typealias ArrayViews = lib.core.util.lazyinit.ArrayViews
