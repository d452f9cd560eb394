/*
 * Builds the hot-search home screen widget from the news_layout_hot_appwidget layout, under the
 * package name of the context held by AppHolder. Nothing is filled until update() runs. It writes
 * the date, weekday and time from one Calendar reading, then shows the hot search returned by
 * HotWidgetProvider.currentHotSearch(). It then attaches four click targets, each with its own
 * request code: an input screen, a detail screen, a refresh broadcast and the list rows served by
 * HotListService.
 */
package app.widget.hot.view

import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import app.R
import app.ad.cpu.SdkInitializer
import app.storage.files.AppHolder
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import app.news.webdetail.lfBVNY

/**
 * 热搜Widget
 */
class HotWidgetRemoteViews : RemoteViews(
    AppHolder.instance.getContext().packageName,
    R.layout.news_layout_hot_appwidget
) {
    companion object {
        @JvmField
        val WEEK_DAYS: List<String> = listOf()

        /**
         * Runs once, when the companion object is first initialised; its return value is
         * discarded.
         */
        init {
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 43)
        }
    }

    fun update() {
        val calendar = Calendar.getInstance()
        val week = calendar.get(Calendar.DAY_OF_WEEK)
        val dateFormat = SimpleDateFormat(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 16),
            Locale.getDefault()
        )
        val timeFormat = SimpleDateFormat(
            oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 42),
            Locale.getDefault()
        )
        //填充数据
        setTextViewText(
            R.id.hot_date_tv,
            dateFormat.format(calendar.time)
        )
        // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting one gives a
        // zero-based index, e.g. Wednesday (4) reads entry 3.
        setTextViewText(R.id.hot_week_tv, WEEK_DAYS[week - 1])
        setTextViewText(
            R.id.hot_time_tv,
            timeFormat.format(calendar.time)
        )

        val newsPage = HotWidgetProvider.currentHotSearch()
        // An empty keyword falls back to a fixed prefix followed by the page's source, so the
        // label is never left blank by an empty keyword alone.
        val text = if (newsPage.keyword.isEmpty()) {
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 13) + newsPage.source
        } else {
            newsPage.keyword
        }
        setTextViewText(
            R.id.hot_search_tv,
            text
        )

        //跳转热搜输入框
        val context = AppHolder.instance.getContext()
        setOnClickPendingIntent(
            R.id.hot_search_tv,
            PendingIntent.getActivity(
                context,
                0,
                Intent(
                    AppHolder.instance.getContext(),
                    HotInputActivity::class.java
                ).apply {
                    // The input screen receives the current keyword, which may be empty.
                    putExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 68), newsPage.keyword)
                },
                PendingIntent.FLAG_UPDATE_CURRENT//每次添加PendingIntent都进行更新
            )
        )
        //跳转热搜详情页
        val keyword = newsPage.keyword
        // A non-empty keyword opens lfBVNY directly with the keyword, its URL from
        // SdkInitializer.resolveUrl and an integer flag of 2. An empty keyword opens
        // HotNewsActivity with the source instead.
        val detailIntent = if (keyword.isNotEmpty()) {
            Intent(
                AppHolder.instance.getContext(),
                lfBVNY::class.java
            ).apply {
                putExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 222), keyword)
                putExtra(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 238),
                    SdkInitializer.instance.resolveUrl(keyword)
                )
                putExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 87), 2)
            }
        } else {
            Intent(
                AppHolder.instance.getContext(),
                HotNewsActivity::class.java
            ).apply {
                putExtra(
                    o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 84),
                    newsPage.source
                )
            }
        }
        // Request codes 0 to 3 keep the four PendingIntents distinct, so FLAG_UPDATE_CURRENT
        // replaces the extras of one target only, not of another.
        setOnClickPendingIntent(
            R.id.hot_search_btn,
            PendingIntent.getActivity(
                AppHolder.instance.getContext(),
                1,
                detailIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )


        //刷新热搜
        setOnClickPendingIntent(
            R.id.hot_refresh_tv,
            PendingIntent.getBroadcast(
                AppHolder.instance.getContext(),
                2,
                Intent(
                    AppHolder.instance.getContext(),
                    HotWidgetProvider::class.java
                ).apply {
                    // The broadcast is explicit to HotWidgetProvider, and this action is what the
                    // provider receives when refresh is tapped.
                    action = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 75)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )


        //热搜榜
        val listIntent = Intent(
            AppHolder.instance.getContext(),
            HotListService::class.java
        )
        // Setting the intent's data to its own URI form makes that content part of
        // Intent.filterEquals, which the system uses to tell remote adapter intents apart.
        listIntent.data = Uri.parse(
            listIntent.toUri(Intent.URI_INTENT_SCHEME)
        )
        setRemoteAdapter(R.id.hot_list, listIntent)
        // Each list row's click fills in this template, so every row opens HotNewsActivity with
        // the list's view id in the extras.
        setPendingIntentTemplate(
            R.id.hot_list,
            PendingIntent.getActivity(
                AppHolder.instance.getContext(),
                3,
                Intent(
                    AppHolder.instance.getContext(),
                    HotNewsActivity::class.java
                ).apply {
                    putExtra(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 93), R.id.hot_list)
                },
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
    }
}
