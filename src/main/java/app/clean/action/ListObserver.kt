/*
 * Reacts to each new scan result by casting it to CacheSettings, binding it to the fragment's
 * header and then walking the result's items. Items of type 1 are graded by their id value against
 * two thresholds. The Perfect grade logs an event and swaps the content layout for the
 * placeholder. The other grades rebuild the clean view's item list grouped by trackNumber, hand it
 * to the adapter, run ReplaceItemsAction on it and refresh. Items of any other type are passed to
 * the clean view's updateItemType.
 */
package app.clean.action

import android.view.View
import androidx.lifecycle.Observer
import app.config.model.Request2
import app.media.model.CacheSettings
import app.media.model.Track
import support.text.StringDecoder as ByteStringDecoder
import app.core.bridge.call.CallBridge as ViewHelper
import app.tracking.EventTracker
import com.vellafen.module.tx.TxCleanFragment
import com.vellafen.module.tx.TxUiHelper
import oo00ooOo.o0000O.o0OOOoo

/**
 * 垃圾扫描结果列表监听
 */
class ListObserver<T>(val fragment: TxCleanFragment) : Observer<T> {


    override fun onChanged(t: T) {
        // The cast is unchecked, so a value that is not CacheSettings throws ClassCastException
        // here; the generic T only satisfies Observer.
        val cacheSettings = t as CacheSettings
        // 标题
        val headerContainer = fragment.headerContainer
        headerContainer.bindData(headerContainer.context, cacheSettings)
        // A null callback or null items list skips the loop entirely, leaving only the header
        // updated.
        cacheSettings.callback?.items?.forEach { junkItem ->


            when (junkItem.type) {
                1 -> {
                    val cleanView = TxCleanFragment.getCleanView(fragment)
                    val checkMax = ReplaceItemsAction(this)

                    // 按大小分级：小于 1024000 为完美，小于 52428800 为还好，否则警告
                    val size = junkItem.id
                    // Both thresholds are exclusive upper bounds: id 500000 gives Perfect, 3000000
                    // gives Health and 60000000 gives Warn.
                    val grade = if (size < 1024000L) {
                        TxUiHelper.GRADE.Perfect
                    } else if (size < 52428800L) {
                        TxUiHelper.GRADE.Health
                    } else {
                        TxUiHelper.GRADE.Warn
                    }

                    if (grade == TxUiHelper.GRADE.Perfect) {
                        // 完美
                        val containerId = cleanView.containerId
                        EventTracker.trackEvent(
                            ByteStringDecoder.decode(byteArrayOf(), 121),
                            when (containerId) {
                                2 -> o0OOOoo.oOoOO0(byteArrayOf(), 253)
                                4 -> ByteStringDecoder.decode(byteArrayOf(), 70)
                                else -> o0OOOoo.oOoOO0(byteArrayOf(), 136)
                            }
                        )
                        // The value 8 matches View.GONE, so content and placeholder end up
                        // mutually exclusive, mirroring the branch below.
                        ViewHelper.setVisibilityChecked(byteArrayOf(), 96, cleanView.binding.contentLayout, 8)
                        cleanView.binding.placeholder.visibility = View.VISIBLE
                    } else {
                        // 还好 / 警告
                        cleanView.binding.contentLayout.visibility = View.VISIBLE
                        cleanView.binding.placeholder.visibility = View.GONE

                        //显示更新
                        cleanView.items.clear()
                        // groupBy keeps keys in first-appearance order, so rows follow the order
                        // in which each trackNumber first occurs; a null items list adds no rows.
                        val map1 = junkItem.items?.groupBy { it.trackNumber }
                        map1?.forEach { entry ->
                            val title = when (entry.key) {
                                1 -> cleanView.headerAdapter?.path
                                4 -> cleanView.headerAdapter?.token
                                else -> cleanView.headerAdapter?.region
                            }
                            var sum = 0L
                            val l: MutableList<Track> = ArrayList()
                            // Each row carries the summed durationMs of its group, for example 100
                            // and 250 give 350, plus its own copy of the tracks.
                            entry.value.forEach { sum += it.durationMs;l.add(it) }
                            cleanView.items.add(
                                Request2(
                                    false,
                                    title ?: "",
                                    sum,
                                    l
                                )
                            )
                        }
                        cleanView.junkAdapter.setData(cleanView.items)
                        // ReplaceItemsAction runs on the list after the adapter receives it and
                        // before the refresh, so the adapter redraws whatever state it leaves.
                        checkMax.invoke(cleanView.items)
                        cleanView.junkAdapter.notifyDataSetChanged()
                    }
                }

                else -> TxCleanFragment.getCleanView(fragment).updateItemType(junkItem.type!!, junkItem)
            }
        }
    }
}
