/*
 * Cleans the isbn and language fields of page details in place: each non-empty value goes through
 * CodeNormalizer, then every case-sensitive match of a decoded string is removed. It also holds
 * the junk DAO, created by DatabaseFactory on first access.
 */
package app.junk.model

import app.cache.model3.PageDetail
import app.config.online.CodeNormalizer
import support.text.StringDecoder as ByteDecoder

class ItemNormalizer {
    val junkDao by lazy(DatabaseFactory)



    /**
     * Null input yields null; otherwise the same list returns with its items changed, so callers
     * may ignore the result.
     */
    fun normalize(pageDetails: List<PageDetail>?): List<PageDetail>? {
        if (pageDetails != null) {
            for (detail in pageDetails) {
                val isbn = detail.isbn
                val language = detail.language
                val isbnEmpty = isbn.isNullOrEmpty()
                if (!isbnEmpty) {
                    detail.isbn = CodeNormalizer.normalize(detail.isbn).replace(
                        ByteDecoder.decode(
                            byteArrayOf(), 233
                        ), "", false
                    )
                }
                if (!language.isNullOrEmpty()) {
                    detail.language = CodeNormalizer.normalize(detail.language).replace(
                        ByteDecoder.decode(
                            byteArrayOf(), 122
                        ), "", false
                    )
                }
            }
        }
        return pageDetails
    }


}
