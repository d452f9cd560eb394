package app.data.clock

import app.core.data.db.record.entity.RecordEntry
import app.data.source.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The phrase levels' data source over [PhraseData]: a record is one idiom, its four characters
 * in kind/owner/path/hash (read back by position in PhraseStore.pickText).
 */
class PhraseRepository : DataSource {

    private val entries: List<RecordEntry> = PhraseData.idioms.mapIndexed { index, idiom -> toEntry(index, idiom) }

    private fun toEntry(index: Int, idiom: String): RecordEntry =
        RecordEntry(
            index.toLong(), index.toString(),
            idiom[0].toString(), idiom[1].toString(), idiom[2].toString(), idiom[3].toString(),
            idiom
        )

    private fun chars(entry: RecordEntry): List<String> = listOf(entry.kind, entry.owner, entry.path, entry.hash)

    /** A random idiom that crosses at least one other idiom, so a level can be built on it. */
    override fun getStore(): RecordEntry =
        entries.filter { entry -> chars(entry).any { c -> entries.any { it !== entry && c in chars(it) } } }.random()

    /**
     * An idiom other than record [s] holding character [a] at position [k]; else one holding [a] anywhere;
     * else (no other idiom has [a]) record [s] itself.
     */
    override fun createItem(k: Int, a: String, s: String, o: Float): RecordEntry {
        val others = entries.filter { it.name != s && a in chars(it) }
        return others.filter { chars(it)[k] == a }.randomOrNull() ?: others.randomOrNull() ?: entries.first { it.name == s }
    }

    override suspend fun queryAsync(sql: String, args: String): Boolean = withContext(Dispatchers.Default) {
        entries.any { sql in chars(it) } && entries.any { args in chars(it) }
    }

    /** [s] characters from column [k] of the table, other than [a], to offer as wrong answers. */
    override fun listItems(k: Int, a: String, s: Int, o: Float): List<String> =
        entries.map { chars(it)[k] }.filter { it != a }.distinct().shuffled().take(s)
}
