/*
 * Hashes the app's first signing certificate after a one-second pause, turns the digest into hex
 * and compares it with a decoded expected string, returning true only on a match. Two log entries
 * are written before the comparison. On devices below API 28 none of this runs and true is
 * returned. If reading the certificate fails, the signature stays null and the comparison returns
 * false.
 */
package app.scene.wifi.security

import android.content.pm.PackageManager
import android.os.Build
import support.text.StringDecoder as ByteStringDecoder
import app.scene.base.context.application
import app.junk.permission.AppLog
import app.junk.permission.HexFormatter
import java.security.MessageDigest
import java.security.cert.CertificateFactory
import kotlinx.coroutines.delay
import support.text.StringDecoder

suspend fun checkAppException(): Boolean {
    delay(1000)
    var result = true
    // GET_SIGNING_CERTIFICATES and signingInfo exist only from API 28, so older devices keep
    // result as true.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        var installerSignature: String? = null
        try {
            val app = application
            val packageInfo = app.packageManager.getPackageInfo(
                app.packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            val signingInfo = packageInfo.signingInfo
            // Only the first signer is hashed. A null signingInfo throws here, and the catch below
            // leaves installerSignature null.
            val cert = signingInfo!!.apkContentsSigners.get(0).toByteArray()
            val input = cert.inputStream()
            val cf = CertificateFactory.getInstance(StringDecoder.decode(byteArrayOf(), 52))
            val c = cf.generateCertificate(input)
            val digest = MessageDigest.getInstance(StringDecoder.decode(byteArrayOf(), 68))
            val publicKey = digest.digest(c.encoded)
            installerSignature = HexFormatter.bytesToHex(publicKey)
        } catch (e: NoSuchFieldError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AppLog.logError(
            StringDecoder.decode(byteArrayOf(), 156),
            StringDecoder.decode(byteArrayOf(), 126) + installerSignature
        )
        AppLog.logError(
            ByteStringDecoder.decode(byteArrayOf(), 140),
            ByteStringDecoder.decode(byteArrayOf(), 23)
        )

        // The hash of the signing certificate must match the expected value
        result = StringDecoder.decode(byteArrayOf(), 117) == installerSignature
    }
    return result
}
