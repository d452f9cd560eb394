package app.cache.scan

/** The scan engines' sources under the names [app.scan.factory.ScanFactory] builds them by. */
typealias DocumentStorageScanner = DocumentScanner

/** Junk in the cache paths the junk database names for the installed apps. */
typealias ItemLoader = app.scan.media.UserAppRefreshTask

/** The same source in the lite engine. */
typealias PageCacheLoader = app.scan.media.UserAppRefreshTask

/** APK files on the storage, as MediaStore lists them. */
internal typealias FileScanner = app.scan.media.MediaAppSource

/** Junk in the paths the junk database lists under the installed apps' names. */
typealias CacheScanner = app.scan.media.UserAppSyncTask
