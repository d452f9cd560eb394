package com.vellafen.module.tx

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.cleanup.feature.event.CleanEvent
import app.config.model.TaggedValue
import app.media.model.CacheSettings
import app.media.model.ItemCard
import app.media.model.Section
import app.scan.ui.CleanHeaderContainer
import com.alibaba.android.arouter.launcher.ARouter
import com.xhyandroidkl.ywqctstech.R
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class TxCleanPageTest {

    private fun activity(): AppCompatActivity {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        return controller.setup().get()
    }

    /** The WeChat clean page from the route table, shown in an activity. */
    private fun openPage(): TxCleanFragment {
        val fragment = ARouter.getInstance().build("/mc/fragment/TX_CLEAN").navigation() as TxCleanFragment
        activity().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return fragment
    }

    // No WeChat on the device: the page shows its recommendations instead of the junk list, which still holds the
    // three categories (images, videos, documents) with their icons.
    @Test
    fun weChatCleanShowsTheNotInstalledState() {
        val fragment = openPage()
        assertEquals(View.VISIBLE, fragment.mBinding.recommendLayout.visibility)
        assertEquals(View.GONE, fragment.mBinding.cleanLayout.visibility)
        assertEquals(View.GONE, fragment.headerContainer.binding.actionView.visibility)

        val rows = TxCleanFragment.getCleanView(fragment).itemAdapter.items.map { it as TaggedValue }
        assertEquals(listOf(2, 3, 4), rows.map { it.type })
        assertEquals(listOf(R.drawable.cleanup_icon_img, R.drawable.cleanup_icon_video, R.drawable.cleanup_icon_document),
            rows.map { it.flags })
    }

    // A category page posts its new card on the EventBus; the page hands it to that category's row only.
    @Test
    fun aCategoryCardPostedOnTheBusReachesItsRow() {
        val fragment = openPage()
        val card = ItemCard(type = 3, id = 4096L)
        EventBus.getDefault().post(CleanEvent(3, card))

        val rows = TxCleanFragment.getCleanView(fragment).itemAdapter.items.map { it as TaggedValue }
        assertNull(rows[0].extra)
        assertSame(card, rows[1].extra)
        assertNull(rows[2].extra)
    }

    // After a clean (state 105) the header grades the junk left: warning from 50 MB, healthy from 1000 KB,
    // below that the page is told it is done.
    @Test
    fun headerGradesTheJunkLeftAfterAClean() {
        var completed = 0
        val header = CleanHeaderContainer(activity(), 2) { completed++ }
        fun cleaned(left: Long) = CacheSettings(105, Section(offset = left, items = mutableListOf(ItemCard(type = 1, id = left))))

        header.bindData(header.context, cleaned(60L * 1024 * 1024))
        assertEquals(R.drawable.cleanup_junk_waring, shadowOf(header.binding.backgroundView.background).createdFromResId)
        header.bindData(header.context, cleaned(10L * 1024 * 1024))
        assertEquals(R.drawable.cleanup_junk_health, shadowOf(header.binding.backgroundView.background).createdFromResId)
        assertEquals(0, completed)

        header.bindData(header.context, cleaned(500L * 1024))
        assertEquals(1, completed)
        assertEquals(View.GONE, header.binding.subtitleText.visibility)
    }
}
