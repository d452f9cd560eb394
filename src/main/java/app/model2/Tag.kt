package app.model2

/** A snapshot's candidate answers are the level's answer states. */
typealias Tag = LevelState
