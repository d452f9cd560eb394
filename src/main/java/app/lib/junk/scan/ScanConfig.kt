package app.lib.junk.scan

import app.lib.junk.scan.scanner.residue.ResidueScanner
import app.media.model.Section

/** What a scan runs: its type, the scanners that walk the storage, and who hears of the result. */
class ScanConfig(builder: ScanConfigBuilder) {
    val scanType: Int = builder.type
    val scanners: List<ResidueScanner> = builder.scannerList
    val callback: ((Section) -> Unit)? = builder.callback
}

class ScanConfigBuilder {
    var type: Int = 0
    var scannerList: List<ResidueScanner> = emptyList()
    var callback: ((Section) -> Unit)? = null

    fun scanType(type: Int): ScanConfigBuilder {
        this.type = type
        return this
    }

    fun scanners(scanners: List<ResidueScanner>): ScanConfigBuilder {
        scannerList = scanners
        return this
    }
}
