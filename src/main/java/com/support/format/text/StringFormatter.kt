package com.support.format.text

/** Finishes the strings the config classes build for their toString(). */
object StringFormatter {
    /** [builder]'s text, then [value], then [end]. */
    @JvmStatic
    fun wrap(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /** [first], [separator], [second]. */
    @JvmStatic
    fun joinPair(first: Any?, separator: Char, second: Any?): String = "$first$separator$second"
}
