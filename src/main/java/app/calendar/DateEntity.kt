/*
 * A mutable date value with a one-based month and a weekday number, which it can format and log
 * through a Calendar.
 */
package app.calendar

import app.anim.filter.LoggerFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class DateEntity(var year:Int,var month: Int,var day:Int,var weekDay:Int){
    /**
     * Only the year, month and day are set, so the Calendar keeps the current time of day. The
     * month goes back to zero-based, so month 1 becomes Calendar's 0.
     */
    fun formatDate():String{
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR,year)
        calendar.set(Calendar.MONTH,month - 1)
        calendar.set(Calendar.DAY_OF_MONTH,day)
        val time = calendar.timeInMillis

        val srdTime = SimpleDateFormat("").format(Date(time))
        LoggerFactory.debug("格式化之后的时间-->${srdTime}")
        return srdTime
    }

    override fun toString(): String {
        return "TimeEntity(year=$year, month=$month, day=$day" + "" + "$weekDay)"
    }

    companion object
}
