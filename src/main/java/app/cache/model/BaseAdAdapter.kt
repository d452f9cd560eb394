/*
 * Declares suspending operations to insert, delete, clear and fetch ByteRange records.
 */
package app.cache.model

interface BaseAdAdapter {
    suspend fun delete(ranges: Array<ByteRange>)
    suspend fun clearAll()
    suspend fun getRangesFrom(offset: Long): List<ByteRange>
    suspend fun getAllRanges(): List<ByteRange>
    suspend fun insertRanges(ranges: Array<ByteRange>)
}
