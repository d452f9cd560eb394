/*
 * Holds app-wide LiveData for the current date, date events and a tip text. The date and tip are
 * seeded once, when the object is first accessed.
 */
package app.calendar

import java.util.Calendar
import androidx.lifecycle.MutableLiveData

object CalendarStore {

    val dateChanges = MutableLiveData<DateEntity>()//当前时间变化
    val dateEvents = MutableLiveData<DateEntity>()
    val tipChanges = MutableLiveData<String>()

    init {
        val calendar = Calendar.getInstance()
        // LiveData.setValue must run on the main thread, so first access has to happen there.
        // MONTH is zero-based, so adding 1 gives 1 to 12. DAY_OF_WEEK runs 1 (Sunday) to 7, so
        // weekDay runs 0 to 6.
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
