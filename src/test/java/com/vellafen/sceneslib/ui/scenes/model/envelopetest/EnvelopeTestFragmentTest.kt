package com.vellafen.sceneslib.ui.scenes.model.envelopetest

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.core.util.Consumer
import com.app.scenes.ui.scenes.model.envelope.EnvelopeViewModel
import com.app.sceneslib.ui.scenes.model.ConnectingCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/*
 * The page's views are not made here: its header colours (initView) are hidden strings Color.parseColor refuses,
 * and its list observer asks the list for its adapter through a hidden reflected call.
 */
@RunWith(RobolectricTestRunner::class)
class EnvelopeTestFragmentTest {

    @Test
    fun theLoadingStepChecksEveryApp() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val fragment = EnvelopeTestFragment()
        host.supportFragmentManager.beginTransaction().add(fragment, "envelope")
            .setMaxLifecycle(fragment, Lifecycle.State.CREATED).commitNow()
        val model = ViewModelProvider(fragment)[EnvelopeViewModel::class.java]
        val shown = mutableListOf<Int>()
        model.progressLiveData.observeForever { shown.add(it) }

        fragment.observeLoading(Consumer { })
        val deadline = System.currentTimeMillis() + 10_000
        while (model.progress > 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val items = model.listLiveData.value!!
        assertEquals(5, items.size)
        // Each app is checked (state 2) and has its delay; the share done climbs by a fifth per app.
        assertTrue(items.all { it.status == 2 && it.progress >= 0 })
        assertEquals(listOf(20, 40, 60, 80, 100), shown)
    }

    @Test
    fun theRedPacketSceneShowsThePageWithTheHostsCallback() {
        // Created only: the page is handed over but not shown.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val stub = FrameLayout(host).apply { id = View.generateViewId() }
        host.setContentView(stub)
        val callback = Consumer<Boolean> { }

        ConnectingCoroutine().showWithCallback(host, stub, callback)
        host.supportFragmentManager.executePendingTransactions()

        val page = host.supportFragmentManager.findFragmentById(stub.id) as EnvelopeTestFragment
        assertSame(callback, page.consumer)
    }
}
