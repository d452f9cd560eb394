package app.ad.base

/** A screen that hosts an ad page and closes the ad itself when the page is done. */
interface AdContainerActivity {
    fun closeAd()
}
