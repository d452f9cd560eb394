/*
 * Produces an address string for the network interface whose name matches a decoded value, or,
 * when that yields nothing, the full text of a decoded file path. The interface lookup always runs
 * first. The file is read only while the result is still null, so an interface found without
 * hardware bytes returns an empty string and skips the file.
 */
package app.junk.permission

import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.InputStreamReader
import java.io.StringWriter
import java.net.NetworkInterface
import java.util.Collections

object MacAddressReader {

    @JvmStatic
    fun getMacAddress(): String? {
        var macAddress: String? = null
        try {
            // Collections.list copies the enumeration so the first matching name can be picked; no
            // match leaves macAddress null.
            val networkInterface = Collections.list(NetworkInterface.getNetworkInterfaces()).firstOrNull { intf ->
                intf.name == ByteUtil.decode(byteArrayOf(), 79)
            }

            networkInterface?.let {
                val macBytes = it.hardwareAddress
                macBytes?.let { bytes ->
                    val buf = StringBuilder()
                    for (mac in bytes) {
                        // Each byte is formatted with a decoded pattern, and the last character of
                        // the joined text is removed after the loop.
                        buf.append(String.format(ByteUtil.decode(byteArrayOf(), 114), mac))
                    }

                    if (buf.isNotEmpty()) {
                        buf.deleteCharAt(buf.length - 1)
                    }
                    macAddress = buf.toString()
                } ?: run {
                    macAddress = ""
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // No matching interface found: fall back to reading the address from a file
        if (macAddress == null) {
            var fileInputStream: FileInputStream? = null
            var stringWriter: StringWriter? = null
            var bufferedReader: BufferedReader? = null
            try {
                fileInputStream = FileInputStream(ByteStringDecoder.decode(byteArrayOf(), 244))
                stringWriter = StringWriter()
                val buffer = CharArray(2048)
                bufferedReader = BufferedReader(InputStreamReader(fileInputStream, ByteStringDecoder.decode(byteArrayOf(), 59)))
                var n: Int
                // The file is copied whole in 2048-char chunks until read returns -1; any failure
                // leaves macAddress null, and null is returned.
                while (bufferedReader.read(buffer).also { n = it } != -1) {
                    stringWriter.write(buffer, 0, n)
                }
                macAddress = stringWriter.toString()
            } catch (ex: Exception) {
                ex.printStackTrace()
            } finally {
                bufferedReader?.close()
                stringWriter?.close()
                fileInputStream?.close()
            }
        }

        return macAddress
    }
}
