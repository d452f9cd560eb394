package app.anim.text

import support.text.StringDecoder

/**
 * The hidden log/error texts [app.navigation.fragment.FragmentRouter] reads by name. Their bytes are not in this code,
 * so each goes through the decoder stand-in on an empty array, as the code's other hidden strings do.
 */
object AnimText {
    fun firstText(): String = StringDecoder.decode(byteArrayOf(), 0)
    fun secondText(): String = StringDecoder.decode(byteArrayOf(), 0)
    fun thirdText(): String = StringDecoder.decode(byteArrayOf(), 0)
    fun errorText(): String = StringDecoder.decode(byteArrayOf(), 0)
}
