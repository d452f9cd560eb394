/*
 * Declares the suspend-based contract for loading, saving and removing page items, page snapshots
 * and page groups; HomeViewModel calls savePages, savePageItems and removePageItems through it.
 */
package app.data.repository

import app.config.model2.Options
import app.config.model2.ParcelableSnapshot
import app.config.model2.ParcelableState

interface PageRepository {
    suspend fun removePageItems(items: List<ParcelableState>): Boolean

    suspend fun savePageItems(items: List<ParcelableState>): Boolean

    suspend fun loadRecentItems(): List<ParcelableState>

    suspend fun loadSavedItems(): List<ParcelableState>

    fun nextPageIndex(currentPage: Int): Int

    suspend fun loadPageItems(): List<ParcelableState>

    suspend fun loadPages(): List<ParcelableSnapshot>

    suspend fun loadPageGroups(): List<Options>?

    suspend fun savePages(pages: List<ParcelableSnapshot>): Boolean
}
