package app.entity

import app.config.model2.EventRecord
import app.config.model2.IntPair

/** A scene's animation config under the name the phone speed-up scene uses. */
typealias SceneConfig = EventRecord

/** The animation config from the phone speed-up scene's names: file, title, colours and the two text ranges. */
fun SceneConfig(
    vararg namedOnly: Unit,
    data: String,
    title: String,
    gradientColorPair: IntPair?,
    titleTextRange: IntPair?,
    descTextRange: IntPair?,
): EventRecord = EventRecord(data, title, gradientColorPair, titleTextRange, descTextRange)
