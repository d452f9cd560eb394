/*
 * Builds one puzzle snapshot from random data: a target cell in a 4x4 grid, a 16-tile board and a
 * list of answer choices. getPhraseData picks a random row and column, takes a record from the
 * store's database, uses the record's field at that row as the answer text, and asks the database
 * for a matching item. A missing record or item discards the draw and retries with new
 * coordinates, so the method returns only once both exist. The board and the choices are then
 * built from the record, the item and the answer text.
 */
package app.phrase.data

import android.util.Log
import app.model2.LevelState
import app.model2.PhraseRecord
import app.model2.Snapshot
import support.text.StringDecoder as TextDecoder
import app.util.format.message.LogFormatter as LogFormat
import support.text.StringDecoder

class PhraseDataFetcher(
    private val store: PhraseStore
) {

    fun getPhraseData(): Snapshot? {

        // Loops without a limit; each pass redraws col and row, and the only exits are the return
        // below or the exception from listItems.
        while (true) {

            val defaultIndex = PhraseStore.defaultIndex

            val col = (0..3).random()
            val row = (0..3).random()
            val catId: String
            val catName: String
            // Fixed at 1.0 and passed to both createItem and listItems.
            val weight: Float = 1.0f

            val tag = TextDecoder.decode(byteArrayOf(), 235)
            val builder = StringBuilder()
            LogFormat.appendLabel(byteArrayOf(), 126, builder, col)
            LogFormat.appendField(byteArrayOf(), 106, builder, row)
            Log.i(tag, builder.append(StringDecoder.decode(byteArrayOf(), 138)).append(weight).toString())

            val record = store.getDatabase().getStore()
            Log.i(TextDecoder.decode(byteArrayOf(), 32), StringDecoder.decode(byteArrayOf(), 13) + record)
            if (record == null) {
                Log.i(TextDecoder.decode(byteArrayOf(), 99), StringDecoder.decode(byteArrayOf(), 206))
                continue
            }
            catId = record.name
            // Answer text: row 0..3 selects kind, owner, path or hash from the record, e.g. row 2
            // gives record.path.
            catName = store.pickText(record, row)

            Log.i(TextDecoder.decode(byteArrayOf(), 212), StringDecoder.decode(byteArrayOf(), 242) + catName)

            val item = store.getDatabase().createItem(
                col,
                catName,
                catId,
                weight
            )

            Log.i(StringDecoder.decode(byteArrayOf(), 235), TextDecoder.decode(byteArrayOf(), 158) + item)

            // 构建矩阵
            if (item != null) {
                val matrix = ArrayList<PhraseRecord>()

                // Tiles are added row by row, so the tile for (r, c) sits at index r*4 + c; for
                // row=1, col=2 the active tile is index 6.
                for (r in 0..3) {
                    for (c in 0..3) {
                        val tile = when {
                            // The target cell holds the answer text and is the only tile marked
                            // active.
                            r == row && c == col ->
                                PhraseRecord(
                                    kind = store.pickText(record, r),
                                    active = true
                                )

                            // The rest of the target row shows the item's fields by column, e.g.
                            // column 3 gets item.hash.
                            r == row -> // 同行：目标类
                                PhraseRecord(
                                    kind = store.pickText(item, c)
                                )

                            // The rest of the target column shows the record's other fields, so
                            // that column reads the record's kind, owner, path and hash from top
                            // to bottom.
                            c == col -> // 同列：同类不同
                                PhraseRecord(
                                    kind = store.pickText(record, r)
                                )

                            else -> // 简化其它格子
                                PhraseRecord(kind = null)
                        }
                        matrix.add(tile)
                    }
                }
                // Asks for 3 other texts for the same column and answer; a null result ends the
                // call with an exception instead of retrying.
                val list = store.getDatabase().listItems(col, catName, 3, weight)
                    ?: throw NullPointerException(StringDecoder.decode(byteArrayOf(), 38))
                val listP = ArrayList<LevelState>()
                for (levelStateP in list) {
                    val instanceLevelStateP = LevelState(text = levelStateP)
                    listP.add(instanceLevelStateP)
                }

                val levelState = LevelState(text = catName)
                // The answer is inserted at a random index from 0 to list.size inclusive, so with
                // 3 other texts it can land anywhere from first to fourth.
                listP.add((0..list.size).random(), levelState)
                return Snapshot(
                    col,
                    row,
                    record,
                    item,
                    catName,
                    matrix,
                    listP
                )


            } else {
                Log.i(TextDecoder.decode(byteArrayOf(), 108), StringDecoder.decode(byteArrayOf(), 201))
            }


        }

    }

}
