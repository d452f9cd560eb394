package shared.util.collection.views

/** Lazy values created on first use. */
typealias ArrayViews = support.kit.core.util.ArrayViews
