/*
 * Supplies the junk DAO from the shared database as a lazy initializer.
 */
package app.junk.model

import app.cache.service.PageSource
import com.vellafen.api.db.JunkDatabase

internal object DatabaseFactory : () -> PageSource {
    override fun invoke(): PageSource {
        return JunkDatabase.getInstance().junkDao()
    }

}
