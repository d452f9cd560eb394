package app.cache.model

/** The battery-scene range DAO under the name its database hands it out by (a Java class implements it). */
interface RangeDao : BaseAdAdapter {
    /** Deletes the battery records [app.news.popup.BatteryScenePage.execute] names by [from], [level] and [to] (30 minutes before) and gives their count. */
    fun deleteByConditions(from: Long, level: Int, to: Long): Long
}
