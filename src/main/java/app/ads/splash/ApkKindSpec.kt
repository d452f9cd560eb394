package app.ads.splash

class ApkKindSpec : RetryScheduler.StorageBase() {

    override fun getCountKey(): String {
        return SplashAdLoader.adSlotId
    }

    override fun getPrimaryKey(): String {
        return SplashAdLoader.appPackageName
    }

    override fun getIndexKey(): String {
        return SplashAdLoader.messagePrefix
    }

    override fun getTimestampKey(): String {
        return SplashAdLoader.eventSuffix
    }
}
