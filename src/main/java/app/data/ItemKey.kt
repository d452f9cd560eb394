/*
 * Pairs an int type with a flag function as a value key whose equality and hash both cover the two
 * fields.
 */
package app.data

import app.util.format.message.LogFormatter as StringBuilderDecoder
import support.text.StringDecoder
import oo00ooOo.o0000O.o0OOOoo

class ItemKey(
    val type: Int,
    val flag: () -> Boolean
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemKey) return false
        return type == other.type &&
                flag == other.flag
    }

    override fun hashCode(): Int{
        val result= type
        // The hash combines both fields, so type 3 gives 93 plus the flag's hash. Keys equal by
        // equals therefore always share a hash.
        return result * 31 + flag.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(o0OOOoo.oOoOO0(byteArrayOf(), 63)).append(type)
            .append(StringDecoder.decode(byteArrayOf(), 190)).append(flag)
        return StringBuilderDecoder.appendAndBuild(byteArrayOf(85), 124, builder)
    }

}
