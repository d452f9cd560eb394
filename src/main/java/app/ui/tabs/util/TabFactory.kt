/*
 * Builds UI pieces for a tab screen: a dialog whose title mixes plain and colored spans, two-entry
 * tab lists wired to caller callbacks, fixed id lists, and a TxTab. StringDecoder and TextDecoder
 * are one class under two import names. Nothing is stored, and each call builds new objects.
 */
package app.ui.tabs.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentActivity
import app.base.core.inject.component.holder.AppComponentHolder
import support.text.StringDecoder as TextDecoder
import app.media.model.Track
import app.ui.tabs.model.TabConfig
import com.vellafen.module.widget.TxTab
import com.vellafen.module.widget.dialog.NormalDialogFragment
import support.text.StringDecoder

class TabFactory {

    fun showDialog(
        activity: FragmentActivity,
        tracks: List<Track>,
        first: () -> Unit,
        second: () -> Unit,
        dialogContent: String
    ) {
        // The title joins three segments in order: a decoded prefix, the track count followed by
        // dialogContent, and a decoded suffix. With 3 tracks and " songs", the middle segment
        // reads "3 songs".
        val title = SpannableStringBuilder()
            .append(StringDecoder.decode(ByteArray(0), 76))
            .append(
                SpannableStringBuilder().append(tracks.size.toString() + dialogContent)
                    .apply {
                        // Each span is set on its inner builder before that builder is appended,
                        // so the color covers only that segment. Color.parseColor throws
                        // IllegalArgumentException if the decoded value is not a color.
                        setSpan(
                            ForegroundColorSpan(
                                Color.parseColor(
                                    TextDecoder.decode(
                                        ByteArray(0),
                                        1
                                    )
                                )
                            ), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
            )
            .append(
                SpannableStringBuilder().append(StringDecoder.decode(ByteArray(0), 146)).apply {
                    setSpan(
                        ForegroundColorSpan(
                            Color.parseColor(
                                StringDecoder.decode(
                                    ByteArray(0),
                                    173
                                )
                            )
                        ), 0, length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                }
            )

        // first and second are passed to the dialog unchanged and in that order, beside the title
        // and three decoded strings.
        val dialog = NormalDialogFragment.newInstance(
            NormalDialogFragment.DialogBean(
                TextDecoder.decode(ByteArray(0), 243), title,
                StringDecoder.decode(ByteArray(0), 157), StringDecoder.decode(ByteArray(0), 197),
                first,
                second
            )
        )
        dialog.show(activity.supportFragmentManager, TextDecoder.decode(ByteArray(0), 134))
    }

    /**
     * Returns a new mutable list on each call. The first entry is flagged true and runs first, and
     * the second is flagged false and runs second.
     */
    fun buildTabs(first: () -> Unit, second: () -> Unit): List<TabConfig> {
        val tabList = ArrayList<TabConfig>()
        tabList.add(TabConfig(TextDecoder.decode(ByteArray(0), 39), true, first))
        tabList.add(TabConfig(StringDecoder.decode(ByteArray(0), 44), false, second))
        return tabList
    }
    /**
     * Of these ids, keyName has its own branch only for 2, so 1 takes its default name.
     */
    fun getBottomTabIds(): ArrayList<Int> {
        val tabIds = ArrayList<Int>()
        tabIds.add(1)
        tabIds.add(2)
        return tabIds
    }

    /**
     * The TxTab context is the application from AppComponentHolder, not an activity.
     */
    fun createTabLayout(title: String, tabList: List<TabConfig>): TxTab {
        return TxTab(AppComponentHolder.baseAppComponent.application()).apply {
            setupWithTabLayout(TxTab.TabData(title, tabList))
        }
    }
    /**
     * Has the same shape as buildTabs but uses other decoded labels.
     */
    fun buildDefaultTabs(
        first: () -> Unit,
        second: () -> Unit
    ): List<TabConfig> {
        val tabList = ArrayList<TabConfig>()
        tabList.add(
            TabConfig(
                StringDecoder.decode(ByteArray(0), 251),
                true,
                first
            )
        )
        tabList.add(
            TabConfig(
                StringDecoder.decode(ByteArray(0), 236),
                false,
                second
            )
        )
        return tabList
    }
    /**
     * In keyName, 4 has its own branch, while 8 takes the default.
     */
    fun getTopTabIds(): ArrayList<Int> {
        val tabIds = ArrayList<Int>()
        tabIds.add(4)
        tabIds.add(8)
        return tabIds
    }
}
