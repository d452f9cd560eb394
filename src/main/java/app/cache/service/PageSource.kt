/*
 * Supplies page details by titles, by string ids, or all at once.
 */
package app.cache.service

import app.cache.model3.PageDetail

interface PageSource {
    fun findByTitles(names: List<String>): List<PageDetail>
    fun findByIds(ids: List<String>): List<PageDetail>
    fun findAll(): List<PageDetail>
}
