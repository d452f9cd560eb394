package app.storage.files

import app.logging2.Logger

/** Tag and logger of the app's SDK and network start-up. */
object PathConfig {
    @JvmField
    val name: String = PathConfig::class.java.simpleName

    @JvmField
    val instance: Logger = Logger().apply { tag = name }
}
