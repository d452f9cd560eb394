/*
 * Reads a stored version number and timestamp from preferences and returns them together as a
 * LoadedState value. Both preference keys are rebuilt from XOR-chained bytes when the object is
 * first loaded, the same way DebugFlag builds its marker name.
 */
package app.console.report

import app.base.common.kit.storage.prefs.Prefs

object FlagStore {

    @JvmField
    val versionKey: String = run {
        val bs = byteArrayOf()
        // Undo the XOR chaining from the back, then the first byte's key
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (137 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }
    @JvmField
    val timeKey: String = run {
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        bs[0] = (216 xor bs[0].toInt()).toByte()
        String(bs, Charsets.UTF_8)
    }

    /**
     * Compared by value: two states are equal when both version and timestamp match, and hashCode
     * agrees with that.
     */
    class LoadedState(@JvmField val version: Int, @JvmField val timestamp: Long) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is LoadedState && version == other.version && timestamp == other.timestamp
        }

        override fun hashCode(): Int {
            var result = version
            // This is the usual 31-multiplier mix. For version 2 the result is 62 plus the
            // timestamp's hash.
            result = 31 * result + timestamp.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 65))
                .append(version)
                .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 95)).append(timestamp)
            return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 6, builder)
        }
    }

    fun loadState(): LoadedState {
        // A missing key reads as 0, so LoadedState(0, 0) stands for nothing stored.
        val v = Prefs.preferences().getInt(versionKey, 0)
        val t = Prefs.getLong(timeKey, 0)
        return LoadedState(v, t)
    }
}
