package app.sdk.core.base.ads

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * AES decryption of the encrypted part of a server answer (Base64 text in, UTF-8 text out).
 * The key is one of the app's hidden strings and is not in the source, so [key] is empty and
 * [decrypt] throws (an AES key cannot be empty).
 */
object AESFor2 {
    private val key = ByteArray(0)

    @JvmStatic
    fun decrypt(data: String): String {
        val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"))
        return String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), Charsets.UTF_8)
    }
}
