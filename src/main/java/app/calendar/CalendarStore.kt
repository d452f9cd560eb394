package app.calendar

import java.util.Calendar
import oo00ooOo.oO0ooO0O.oOOO00O_2

object CalendarStore {

    val dateChanges = oOOO00O_2<DateEntity>()//当前时间变化
    val dateEvents = oOOO00O_2<DateEntity>()
    val tipChanges = oOOO00O_2<String>()

    init {
        val calendar = Calendar.getInstance()
        dateChanges.setValue(
            DateEntity(
                year = calendar.get(Calendar.YEAR),
                month = calendar.get(Calendar.MONTH) + 1,
                day = calendar.get(Calendar.DAY_OF_MONTH),
                weekDay = calendar.get(Calendar.DAY_OF_WEEK) - 1
            )
        )
        tipChanges.setValue("水瓶座 1月20日~2月18日")
    }
}
