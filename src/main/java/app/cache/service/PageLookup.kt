/*
 * Resolves a possibly null URL to a non-null page summary.
 */
package app.cache.service

import app.cache.model3.PageSummary

interface PageLookup {
    fun findByUrl(URL: String?): PageSummary
}
