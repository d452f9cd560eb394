package app.junk.model

import app.cache.model3.PageDetail

internal class JunkRepository {
    private val normalizer = ItemNormalizer()
    fun queryItems(packages: List<String>): List<PageDetail> {
        val pageDetails = normalizer.junkDao.findByIds(packages)
        normalizer.normalize(pageDetails)
        return pageDetails
    }

    /** The junk paths recorded for the apps of these titles (package names), normalized as [queryItems] does. */
    fun findByTitles(titles: List<String>): List<PageDetail> {
        val pageDetails = normalizer.junkDao.findByTitles(titles)
        normalizer.normalize(pageDetails)
        return pageDetails
    }

    /** Every recorded junk path, normalized as [queryItems] does. */
    fun findAll(): List<PageDetail> {
        val pageDetails = normalizer.junkDao.findAll()
        normalizer.normalize(pageDetails)
        return pageDetails
    }

    companion object {
        val instance: JunkRepository by lazy(RepositoryFactory)
        @JvmName("instanceOf")
        fun getInstance(): JunkRepository = instance
    }
}
