/*
 * Declares read access to records: string listings per table with a limit, and single-entry
 * lookups by table and key that may return null.
 */
package app.db.dao

import app.core.data.db.record.entity.RecordEntry

interface RecordSource {
    fun listKeys(table: String, limit: Int): List<String>
    fun listValues(table: String, limit: Int): List<String>
    /**
     * Takes no table or key, unlike every other lookup here.
     */
    fun current(): RecordEntry?
    fun find(table: String, key: String): RecordEntry?
    fun listTags(table: String, limit: Int): List<String>
    fun lookup(table: String, key: String): RecordEntry?
    fun listItems(table: String, limit: Int): List<String>
    fun resolve(table: String, key: String): RecordEntry?
    fun fetch(table: String, key: String): RecordEntry?
}
