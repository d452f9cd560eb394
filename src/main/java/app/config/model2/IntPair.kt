package app.config.model2

/** Two ints, e.g. the first and last frame of an animation segment. */
data class IntPair(val first: Int, val second: Int)
