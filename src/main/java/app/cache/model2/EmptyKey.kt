package app.cache.model2

import app.util.format.message.LogFormatter

class EmptyKey {
    val type = 0

    // This key holds no values of its own, so any two instances are equal.
    override fun equals(other: Any?): Boolean {
        return this === other || other is EmptyKey
    }

    override fun hashCode(): Int {
        return 0
    }

    override fun toString(): String {
        val builder = StringBuilder()
        LogFormatter.appendInt(byteArrayOf(), 246, builder, 0)
        LogFormatter.appendValue(byteArrayOf(), 82, builder, null)
        LogFormatter.appendText(byteArrayOf(), 73, builder, null)
        LogFormatter.appendText(byteArrayOf(), 247, builder, null)
        return LogFormatter.appendAndBuild(byteArrayOf(46), 7, builder)
    }
}
