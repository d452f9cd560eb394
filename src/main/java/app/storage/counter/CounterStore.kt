/*
 * Keeps one integer count in the default MMKV store, read and written under keys returned by
 * helper calls, through one lazily created shared instance.
 */
package app.storage.counter

import com.tencent.mmkv.MMKV

class CounterStore {

    private val mmkv = MMKV.defaultMMKV()

    fun getCount(): Int {
        // Returns 0 when nothing has been stored under the key yet.
        return mmkv.decodeInt(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 172), 0)
    }

    fun setCount(count: Int) {
        mmkv.encode(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 154), count)
    }

    companion object {
        // Shared instance, created on first access.
        private val lazyInstance: Lazy<CounterStore> = lazy { CounterStore() }
        val instance: CounterStore get() = lazyInstance.value
    }
}
