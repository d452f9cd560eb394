/*
 * Holds the ENABLED_AE string constant. It is computed once in the init block the first time Keys
 * is touched. The same block also makes several helper calls whose return values are discarded, so
 * only their side effects matter.
 */
package app.startup.tasks

object Keys {
    @JvmField
    val ENABLED_AE: String

    init {
        val unusedBytes = byteArrayOf()
        for (i in unusedBytes.size - 1 downTo 1) {
            unusedBytes[i] = (unusedBytes[i].toInt() xor unusedBytes[i - 1].toInt()).toByte()
        }
        unusedBytes[0] = (199.toByte().toInt() xor unusedBytes[0].toInt()).toByte()
        String(unusedBytes, Charsets.UTF_8)

        val keyBytes = byteArrayOf()
        for (i in keyBytes.size - 1 downTo 1) {
            keyBytes[i] = (keyBytes[i].toInt() xor keyBytes[i - 1].toInt()).toByte()
        }
        keyBytes[0] = (230.toByte().toInt() xor keyBytes[0].toInt()).toByte()
        // Assigned here and never changed afterwards, since it is a val set in init.
        ENABLED_AE = String(keyBytes, Charsets.UTF_8)

        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 221)

        o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 74)

        oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 163)
    }
}
