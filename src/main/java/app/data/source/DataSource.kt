/*
 * Declares record access: fetching the store entry, creating entries, a suspending query that
 * reports success, and listing strings.
 */
package app.data.source

import app.core.data.db.record.entity.RecordEntry

interface DataSource {


    fun getStore(): RecordEntry

    fun createItem(k: Int, a: String, s: String, o: Float): RecordEntry


    suspend fun queryAsync(sql: String, args: String): Boolean

    fun listItems(k: Int, a: String, s: Int, o: Float): List<String>
}
