/*
 * Orders key-value pairs by key alone, case-sensitively, and places null pairs after all non-null
 * ones.
 */
package app.params

class PairKeyComparator : java.util.Comparator<Pair<String, String?>> {
    override fun compare(a: Pair<String, String?>?, b: Pair<String, String?>?): Int {
        if (a == null && b == null) return 0
        if (a == null) return 1
        if (b == null) return -1
        return a.first.compareTo(b.first)
    }
}
