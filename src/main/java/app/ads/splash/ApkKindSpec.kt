/*
 * Supplies RetryScheduler.StorageBase with its four key names, each read on every access from the
 * matching SplashAdLoader property rather than stored.
 */
package app.ads.splash

class ApkKindSpec : RetryScheduler.StorageBase() {

    override val countKey: String get() {
        return SplashAdLoader.adSlotId
    }

    override val primaryKey: String get() {
        return SplashAdLoader.appPackageName
    }

    override val indexKey: String get() {
        return SplashAdLoader.messagePrefix
    }

    override val timestampKey: String get() {
        return SplashAdLoader.eventSuffix
    }
}
