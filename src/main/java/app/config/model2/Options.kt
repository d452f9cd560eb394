package app.config.model2

/** A home-screen tool entry of the given [type]; [isEnable] marks the tools that are not listed. */
class Options(type: Int = 0, var isEnable: Boolean = false) : ParcelableState(type)
