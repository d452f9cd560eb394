/*
 * Declares Retrofit suspend calls for one date's calendar info, the daily tips, and today's
 * reading for a named constellation. Each call wraps its entity in Response and must run inside a
 * coroutine.
 */
package app.network.retrofit

import com.tool.calendar.data.entity.KnowledgeEntity
import com.tool.calendar.data.entity.LuckEntity
import com.tool.calendar.data.entity.Response
import com.tool.calendar.data.entity.YellowCalendarEntity
import retrofit2.http.GET
import retrofit2.http.Query

interface CalendarService {
    @GET("calInfo/v1")
    suspend fun getCalendar(@Query("date") date: String): Response<YellowCalendarEntity>

    @GET("tipsInfo/v1")
    suspend fun getTips(): Response<KnowledgeEntity>

    @GET("consInfo/today/v1")
    suspend fun getConstellation(@Query("consName") constName: String): Response<LuckEntity>
}
