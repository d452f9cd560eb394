package app.startup2

/**
 * A part of the app (ads, news, ...) that sets itself up once at start: the Application creates
 * each one and calls [init] after the app component is in place.
 */
abstract class StartupInitializer {
    abstract fun init()
}
