/*
 * Holds one record's fields, all required except the nullable source.
 */
package app.core.data.db.record.entity

data class RecordEntry(
    val timestamp: Long,
    val name: String,
    val kind: String,
    val owner: String,
    val path: String,
    val hash: String,
    val source: String?
)
