package app.console.report

import android.content.Context
import java.io.File
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import oooOOOoO.o0OOOoo.o0O00o0o
import app.base.common.kit.component.holder.AppComponentHolderType
import app.anim.filter.LoggerFactory

object DebugFlag {

    @JvmField
    val markerFileName: String = run {
        val bs = byteArrayOf()
        // Undo the XOR chaining from the back, then the first byte's key
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (34 xor bs[0].toInt()).toByte()
        String(bs, oOoo0O0O.oO0o0oOo.o0OOOoo.o0OOOoo)
    }

    @JvmField
    var cachedEnabled: Boolean = false
    @JvmField
    var forceEnabled: Boolean = false
    @JvmField
    val firstCheck: AtomicBoolean = AtomicBoolean(true)

    @JvmField
    val scope = ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.ooOoooO0(oOoo0O0O.OO0O.o0oO0O00_2.o0OOOoo.o0OOOoo_2.oO00OOo0(ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.ooOooo(null, 1, null), o0O00o0o.o0OOOoo_4))

    fun isEnabled(): Boolean {
        if (firstCheck.get() && firstCheck.compareAndSet(firstCheck.get(), false)) {
            val exDir = getContext().externalCacheDir
            cachedEnabled = if (exDir != null) {
                exDir.exists() && File(exDir, markerFileName).exists()
            } else {
                LoggerFactory.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 205))
                false
            }
        }
        return cachedEnabled || forceEnabled
    }

    fun setEnabled(enabled: Boolean) {
        val externalDir = getContext().externalCacheDir
        if (externalDir == null) {
            LoggerFactory.log(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 51))
        } else {
            ooOOooO0.o0OOOoo.o0OOOoo.ooO0oOo0.o0OOOoo.ooOOO0O0(scope, null, null, {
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
                firstCheck.compareAndSet(false, true)
            }, 3, null)
        }
    }

    class ContextProvider : Callable<Context> {
        override fun call(): Context {
            return AppComponentHolderType.baseAppComponent.context()
        }
    }

    @JvmField
    var contextProvider: Callable<Context> = ContextProvider()

    private fun getContext(): Context {
        return contextProvider.call()
    }
}
