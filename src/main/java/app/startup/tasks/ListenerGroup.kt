package app.startup.tasks

import app.anim.filter.LoggerFactory

class ListenerGroup : BatteryListener {
    @JvmField
    val listeners = LinkedHashSet<BatteryListener>()

    override fun onStart() {
        try {
            listeners.takeIf { it.isNotEmpty() }?.forEach{ it.onStart() }
        } catch (noname: Exception) {
            // undo the chained XOR, then apply the key to the first byte
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (144 xor bytes[0].toInt()).toByte()
            LoggerFactory.logException(noname, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onError(e: Throwable) {
        try {
            listeners.takeIf { it.isNotEmpty() }?.forEach{ it.onError(e) }
        } catch (noname: Exception) {
            // undo the chained XOR, then apply the key to the first byte
            val bytes = byteArrayOf()
            for (i in 26 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (203 xor bytes[0].toInt()).toByte()
            LoggerFactory.logException(noname, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onStop() {
        try {
            listeners.takeIf { it.isNotEmpty() }?.forEach{ it.onStop() }
        } catch (noname: Exception) {
            // undo the chained XOR, then apply the key to the first byte
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (131 xor bytes[0].toInt()).toByte()
            LoggerFactory.logException(noname, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onChargingChanged(isCharging: Boolean) {
        try {
            listeners.takeIf { it.isNotEmpty() }?.forEach{ it.onChargingChanged(isCharging) }
        } catch (noname: Exception) {
            // undo the chained XOR, then apply the key to the first byte
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (173 xor bytes[0].toInt()).toByte()
            LoggerFactory.logException(noname, String(bytes, Charsets.UTF_8))
        }
    }

    override fun onComplete() {
        try {
            listeners.takeIf { it.isNotEmpty() }?.forEach{ it.onComplete() }
        } catch (noname: Exception) {
            // undo the chained XOR, then apply the key to the first byte
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            bytes[0] = (175 xor bytes[0].toInt()).toByte()
            LoggerFactory.logException(noname, String(bytes, Charsets.UTF_8))
        }
    }
}
