/*
 * Keeps an app-wide debug switch whose lasting form is a marker file in the external cache
 * directory. isEnabled reads that file once and caches the answer, and forceEnabled can turn the
 * switch on in memory only. setEnabled creates or deletes the marker on a background coroutine and
 * then re-arms firstCheck, so the next isEnabled call reads the disk again.
 */
package app.console.report

import android.content.Context
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch
import app.base.common.kit.component.holder.AppComponentHolderType
import app.anim.filter.LoggerFactory

object DebugFlag {
    @JvmStatic
    val instance: DebugFlag get() = this

    @JvmField
    val markerFileName: String = run {
        val bs = byteArrayOf()
        // Undo the XOR chaining from the back, then the first byte's key
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (34 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }

    @JvmField
    var cachedEnabled: Boolean = false
    @JvmField
    var forceEnabled: Boolean = false
    @JvmField
    val firstCheck: AtomicBoolean = AtomicBoolean(true)

    @JvmField
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Default)

    fun isEnabled(): Boolean {
        // Only the caller that swaps firstCheck from true to false looks at the disk. Every later
        // call returns the cached result until setEnabled re-arms the flag.
        if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
            val exDir = getContext().externalCacheDir
            cachedEnabled = if (exDir != null) {
                exDir.exists() && File(exDir, markerFileName).exists()
            } else {
                // Without an external cache directory the switch counts as off.
                LoggerFactory.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 205))
                false
            }
        }
        // forceEnabled wins even when the marker is absent, and nothing here writes it to disk.
        return cachedEnabled || forceEnabled
    }

    fun setEnabled(enabled: Boolean) {
        val externalDir = getContext().externalCacheDir
        if (externalDir == null) {
            LoggerFactory.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 51))
        } else {
            // The file work runs on a Default-dispatcher coroutine, so setEnabled returns before
            // the marker is created or removed.
            scope.launch {
                if (!externalDir.exists()) { externalDir.mkdirs() }
                val markerFile = File(externalDir, markerFileName)
                if (enabled) {
                    if (!markerFile.exists()) {
                        markerFile.createNewFile()
                    }
                }
                else if (markerFile.exists()) {
                    markerFile.delete()
                }
                // Re-arming after the file change makes the next isEnabled read the new state
                // instead of the old cache.
                firstCheck.compareAndSet(false, true)
            }
        }
    }

    class ContextProvider : Callable<Context> {
        override fun call(): Context {
            return AppComponentHolderType.baseAppComponent.context
        }
    }

    /**
     * This is a var so that another Callable can supply the Context, and getContext calls it on
     * each lookup.
     */
    @JvmField
    var contextProvider: Callable<Context> = ContextProvider()

    private fun getContext(): Context {
        return contextProvider.call()
    }
}
