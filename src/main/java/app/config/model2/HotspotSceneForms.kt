package app.config.model2

/*
 * The animation ranges as the hotspot share scene writes them (other parameter names). The
 * `namedOnly` varargs (never passed) make the parameters after them name-only.
 */

/**
 * The scene's animation ranges: [categoryId] the opening frames, [area] the looping ones, [filmInfo] the closing
 * ones (null: none), under the module [moduleId] and the animation file [orientation].
 */
fun EventRecord(
    vararg namedOnly: Unit,
    moduleId: String,
    orientation: String,
    filmInfo: IntPair?,
    categoryId: IntPair?,
    area: IntPair?,
): EventRecord = EventRecord(moduleId, orientation, categoryId, area, filmInfo)
