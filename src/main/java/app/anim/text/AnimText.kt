/*
 * Rebuilds strings from byte arrays. xorDecode reverses a chained XOR in place, and each
 * decodeTextNN passes it one fixed array and key, then reads the bytes as UTF-8.
 */
package app.anim.text

/**
 * Changes bs in place and returns that same array. Example: with bs = [1, 2, 3] and i = 5, index 2
 * becomes 3 xor 2 = 1, index 1 becomes 2 xor 1 = 3, and index 0 becomes 1 xor 5 = 4, giving [4, 3,
 * 1].
 */
fun xorDecode(bs: ByteArray, i: Int): ByteArray {
    var tmp = bs.size - 1
    while (tmp >= 1) {
        // The target index is taken before the post-decrement. Walking downward means the byte
        // read at tmp - 1 is still unchanged.
        bs[tmp] = (bs[tmp--].toInt().xor(bs[tmp].toInt())).toByte()
    }
    // The key is an Int, and toByte keeps only its low 8 bits, so keys above 127 such as 199 still
    // work.
    bs[0] = ((bs[0].toInt().xor(i))).toByte()

    return bs
}

fun decodeText01(): String {
    return String(xorDecode(byteArrayOf(), 199))
}

fun decodeText02(): String {
    return String(xorDecode(byteArrayOf(), 181))
}

fun decodeText03(): String {
    return String(xorDecode(byteArrayOf(), 165))
}

fun decodeText04(): String {
    return String(xorDecode(byteArrayOf(), 155))
}

fun decodeText05(): String {
    return String(xorDecode(byteArrayOf(), 230))
}

fun decodeText06(): String {
    return String(xorDecode(byteArrayOf(), 213))
}

fun decodeText07(): String {
    return String(xorDecode(byteArrayOf(), 199))
}

fun decodeText08(): String {
    return String(xorDecode(byteArrayOf(), 114))
}

fun decodeText09(): String {
    return String(xorDecode(byteArrayOf(), 190))
}

fun decodeText10(): String {
    return String(xorDecode(byteArrayOf(), 162))
}

fun decodeText11(): String {
    return String(xorDecode(byteArrayOf(), 89))
}

fun decodeText12(): String {
    return String(xorDecode(byteArrayOf(), 178))
}

fun decodeText13(): String {
    return String(xorDecode(byteArrayOf(), 13))
}

fun decodeText14(): String {
    return String(xorDecode(byteArrayOf(), 200))
}

fun decodeText15(): String {
    return String(xorDecode(byteArrayOf(), 4))
}

fun decodeText16(): String {
    return String(xorDecode(byteArrayOf(), 41))
}

fun decodeText17(): String {
    return String(xorDecode(byteArrayOf(), 251))
}

fun decodeText18(): String {
    return String(xorDecode(byteArrayOf(), 74))
}

fun decodeText19(): String {
    return String(xorDecode(byteArrayOf(), 249))
}

fun decodeText20(): String {
    return String(xorDecode(byteArrayOf(), 77))
}

fun decodeText21(): String {
    return String(xorDecode(byteArrayOf(), 231))
}

fun decodeText22(): String {
    return String(xorDecode(byteArrayOf(), 39))
}

fun decodeText23(): String {
    return String(xorDecode(byteArrayOf(), 195))
}

fun decodeText24(): String {
    return String(xorDecode(byteArrayOf(), 26))
}

fun decodeText25(): String {
    return String(xorDecode(byteArrayOf(), 11))
}

fun decodeText26(): String {
    return String(xorDecode(byteArrayOf(), 198))
}

fun decodeText27(): String {
    return String(xorDecode(byteArrayOf(), 90))
}

/**
 * Keys need not be unique, since decodeText01 and decodeText07 both use 199.
 */
fun decodeText28(): String {
    return String(xorDecode(byteArrayOf(), 204))
}
