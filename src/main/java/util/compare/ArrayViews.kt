package util.compare

/**
 * Nulls-first comparison of nullable values, reachable under the util.compare package.
 */
typealias ArrayViews = lib.util.collect.views.ArrayViews
