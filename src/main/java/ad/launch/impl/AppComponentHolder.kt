package ad.launch.impl

/** The news gate, as [ResultObserver] is handed it. */
typealias AppComponentHolder = AdGate
