/*
 * Runs a cleanup task that deletes a shared list of collected app entries once at least three are
 * pending. buildPlan returns three timed steps, and only the middle step does any work. That step
 * deletes each entry through FileManager and adds up the sizes of the entries actually deleted. It
 * then clears the shared list and shows a highlighted freed-size message on the result panel.
 */
package app.news.popup

import android.graphics.Color
import androidx.fragment.app.Fragment
import app.common.io.file.storage.util.FileManager
import app.promo.core.ui.text.span.util.PromoUiUtil as TextHighlighter
import app.media.model.AdViewBinder
import app.scenes.core.task.flow.feature.AdRepository
import app.cache.model.ActionEntry
import app.cache.model.AppInfo
import app.cache.model.TaskEntry
import app.scenes.core.task.flow.model.TaskResultContent
import app.scenes.prelaunch.ScenesPreApkFragment
import app.util.format.message.LogFormatter as TextAssembler
import support.text.StringDecoder as StringCodec
import java.util.concurrent.atomic.AtomicReference
import runtime.dispatch.LaunchMode
import support.text.StringDecoder as StringVault
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class CacheCleanupFeature : AdRepository() {

    /**
     * Holds the entries waiting to be deleted, where null means nothing is pending. cleanupAsync
     * resets it to null after every pass, and the AtomicReference lets background work read and
     * write it.
     */
    val pendingItems = AtomicReference<List<AppInfo>?>()

    fun currentItems(): List<AppInfo>? = pendingItems.get()

    /**
     * Fixed descriptor with id 1; apply sets position to 18 after construction.
     */
    override fun buildDescriptor(): TaskEntry = TaskEntry(
        1,
        StringVault.decode(byteArrayOf(), 224),
        StringVault.decode(byteArrayOf(), 109),
        "",
        StringVault.decode(byteArrayOf(), 253),
        StringVault.decode(byteArrayOf(), 122),
        StringVault.decode(byteArrayOf(), 243),
        StringVault.decode(byteArrayOf(), 97),
        ""
    ).apply { position = 18 }

    override suspend fun runCleanup(input: Any?): Boolean {
        // Passes this instance to ScenesCacheCleanEngine.cleanupStep on the background dispatcher
        // and returns its Boolean unchanged.
        return withContext(LaunchMode.background) { ScenesCacheCleanEngine.cleanupStep(this@CacheCleanupFeature) }
    }

    /**
     * Steps run in list order; the first and third only wait 700 ms and report true.
     */
    override fun buildPlan(): TaskResultContent {
        val actions = mutableListOf<ActionEntry>()

        actions += ActionEntry(StringCodec.decode(byteArrayOf(), 186)) {
            delay(700L); true
        }

        // Second step: deletes the collected items and shows the freed size, then waits
        val installStep2: suspend () -> Boolean = {
            cleanupAsync()
            delay(700L)
            true
        }
        actions += ActionEntry(StringVault.decode(byteArrayOf(), 182), installStep2)

        actions += ActionEntry(StringCodec.decode(byteArrayOf(), 34)) {
            delay(700L); true
        }

        return TaskResultContent(
            title = StringCodec.decode(byteArrayOf(), 108),
            message = "",
            actions = actions
        )
    }

    override fun createFragment(callback: AdViewBinder<Fragment, Boolean>): Fragment {
        val fragment = ScenesPreApkFragment()
        // The callback is attached to the fragment before the fragment is returned.
        fragment.pendingCallback = callback
        return fragment
    }

    override fun hasEnoughItems(input: Any?): Boolean {
        val items: List<AppInfo>? = currentItems()
        // A null list counts as size 0, so it gives false; for example, two entries give false and
        // three give true.
        val found = (items?.size ?: 0) >= 3
        return found
    }

    private suspend fun cleanupAsync() {
        withContext(LaunchMode.background) {
            val list = currentItems() ?: emptyList()
            // Only successful deletes add to the total; for entries of 100 and 50 bytes where the
            // second delete fails, freed is 100.
            val freed: Long = list.fold(0L) { total, item ->
                val deleted = FileManager.instance.delete(item.version)
                if (deleted) total + item.size else total
            }
            // Cleared even when some deletes fail, so hasEnoughItems returns false until the list
            // is filled again.
            pendingItems.set(null)
            val formatted = FileManager.instance.formatSize(freed)
            val builder = StringBuilder()
            TextAssembler.appendDecoded(byteArrayOf(), 156, builder, formatted)
            val message = TextAssembler.buildDecoded(byteArrayOf(), 154, builder)
            resultPanel().setTitle(StringVault.decode(byteArrayOf(), 229))
            // The formatted size is passed as the text to color inside the message.
            resultPanel().setMessage(
                TextHighlighter.highlight(
                    message,
                    arrayOf(formatted),
                    Color.parseColor(StringVault.decode(byteArrayOf(), 208))
                )
            )
        }
    }

    companion object {
        // Runs the string decoder once when the class is loaded
        init {
            StringCodec.decode(byteArrayOf(), 40)
        }
    }
}
