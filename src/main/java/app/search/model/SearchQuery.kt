/*
 * Mutable holder for one search query string, empty by default.
 */
package app.search.model

/**
 * 搜索查询项，保存查询文本
 */
class SearchQuery() {

    @JvmField
    var query: String = ""

    constructor(query: String) : this() {
        this.query = query
    }
}
