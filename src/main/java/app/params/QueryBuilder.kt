/*
 * Joins pairs into a key=value string separated by &, and can drop empty values and the isDebug
 * key.
 */
package app.params

object QueryBuilder {
    fun buildQuery(params: List<Pair<String, String?>>, filterDebug: Boolean): String {
        // Without filtering, a null value prints as the text null, so (a, null) gives a=null.
        val filtered = if (filterDebug) {
            params.filter { (key, value) ->
                !value.isNullOrEmpty() && key != "isDebug"
            }
        } else {
            params
        }

        // 这里直接返回拼接后的 String
        return filtered.joinToString("&") { "${it.first}=${it.second}" }
    }
}
