package app.cleanup.engine.junk.factory

import app.junk.scan.JunkCleaner
import app.scan.factory.ScanFactory

/** The scan engines of the WeChat (primary) and QQ (secondary) clean pages. */
class JunkScannerFactory {
    fun createPrimaryScanner(callback: JunkCleaner.BatchCallback): JunkCleaner = ScanFactory.createScanner(callback)

    fun createSecondaryScanner(callback: JunkCleaner.BatchCallback): JunkCleaner = ScanFactory.createLiteScanner(callback)

    companion object {
        val instance: JunkScannerFactory by lazy { JunkScannerFactory() }
    }
}
