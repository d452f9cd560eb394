package common.kit.util.array

/** The same lazy-value helper as lib.core.util.lazyinit. */
typealias ArrayViews = lib.core.util.lazyinit.ArrayViews
