package app.guide.scale.click

/* The names the second (scale) guide gives its handlers. */

/** Target click: clicks the anchor view. */
internal typealias ClickHandlers = PerformClickListener

/** Target click's record. */
internal typealias DefaultClickAction = TrackClickListener

/** Click on the guide's own component: dismisses the guide. */
internal typealias ComponentClickAction = GuideDismissClickListener

/** On showing: starts the anchor's scale animation. */
internal typealias BooleanConsumer = ShowGuideObserver<Boolean>

/** On dismissal: stops the animation. */
internal typealias ClickDelegate = AnimatorStopObserver<Boolean>
