package com.app.game.common.utils

import java.util.Calendar

object DateUtils {
    /** True when [time] lies on an earlier calendar day than now. */
    @JvmStatic
    fun isNewDay(time: Long): Boolean {
        val then = Calendar.getInstance().apply { timeInMillis = time }
        val now = Calendar.getInstance()
        return then.get(Calendar.YEAR) != now.get(Calendar.YEAR) ||
            then.get(Calendar.DAY_OF_YEAR) != now.get(Calendar.DAY_OF_YEAR)
    }
}
