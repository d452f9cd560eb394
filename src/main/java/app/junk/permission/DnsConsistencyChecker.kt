/*
 * Checks whether a host's DNS answer matches an expected address set, and pulls marked fields from
 * one text line into a ParseResult. checkHostAddressesMatch resolves the name, sorts both address
 * lists, logs both through EventLogger and returns their array comparison. parseRecord finds
 * markers by index, checks one integer field and stores only the second of four floats as end. The
 * two methods share no state.
 */
package app.junk.permission

import android.util.Log
import app.config.model2.ParseResult
import app.device2.EventLogger
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as DecodingAppender
import support.text.StringDecoder as TextDecoder
import support.base.util.views.ArrayViews
import java.net.InetAddress
import java.net.UnknownHostException

object DnsConsistencyChecker {
    init {
        TextDecoder.decode(byteArrayOf(), 152)
    }

    // Resolves the host and compares its sorted addresses with the expected ones
    fun checkHostAddressesMatch(): Boolean {
        EventLogger.log(TextDecoder.decode(byteArrayOf(), 225), ByteStringDecoder.decode(byteArrayOf(), 174))

        val hostname = ByteStringDecoder.decode(byteArrayOf(), 65)

        val hardcodedIps = arrayOf(
            ByteStringDecoder.decode(byteArrayOf(), 31),
            ByteStringDecoder.decode(byteArrayOf(), 69)
        )

        // Stays null when resolution fails or returns no addresses, so Arrays.equals compares the
        // expected array with null and the method returns false.
        var resolvedIps: Array<String?>? = null
        try {
            // getAllByName can block on a network lookup. Only UnknownHostException is caught
            // here, so any other exception reaches the caller.
            val addresses = InetAddress.getAllByName(hostname)
            if (addresses != null && addresses.isNotEmpty()) {
                resolvedIps = arrayOfNulls<String?>(addresses.size)
                for (i in addresses.indices) {
                    resolvedIps[i] = addresses[i].hostAddress
                }
            }
        } catch (e: UnknownHostException) {
            e.printStackTrace()
        }


        // Sorting makes the order of the answer irrelevant: [B, A] matches an expected [A, B]. Any
        // resolved count other than two compares unequal.
        java.util.Arrays.sort(hardcodedIps)
        if (resolvedIps != null && resolvedIps.size > 1) {
            java.util.Arrays.sort(resolvedIps)
        }

        EventLogger.log(TextDecoder.decode(byteArrayOf(), 21), ByteStringDecoder.decode(byteArrayOf(), 123) + java.util.Arrays.toString(hardcodedIps))
        EventLogger.log(ByteStringDecoder.decode(byteArrayOf(), 185), ByteStringDecoder.decode(byteArrayOf(), 215) + java.util.Arrays.toString(resolvedIps))

        val areEqual = java.util.Arrays.equals(hardcodedIps, resolvedIps)
        EventLogger.log(TextDecoder.decode(byteArrayOf(), 53), ByteStringDecoder.decode(byteArrayOf(), 194) + areEqual)

        return areEqual
    }

    // Extracts the marked values from a record line; start is -1 for an empty line
    fun parseRecord(hostname: String, inputLine: String?): ParseResult? {
        val parseResult = ParseResult(hostname, "")
        if (inputLine == null || inputLine.isEmpty()) {
            parseResult.start = -1
            return parseResult
        }
        parseResult.start = 0
        // A match at index 0 fails the > 0 test and counts as no match. A match at 5 puts the
        // number text at 15.
        var savedPoint = inputLine.indexOf(ByteStringDecoder.decode(byteArrayOf(), 211), ignoreCase = true)
        if (savedPoint > 0) {
            savedPoint += 10
        }

        val endPoint = inputLine.indexOf(ByteStringDecoder.decode(byteArrayOf(), 242), ignoreCase = true)
        if (savedPoint > 0 && endPoint > 0 && savedPoint < endPoint) {
            val numberText = inputLine.substring(savedPoint, endPoint)
            Log.i(TextDecoder.decode(byteArrayOf(), 128), ByteStringDecoder.decode(byteArrayOf(), 139) + numberText)
            try {
                // The parsed value is not kept. Text that is not an integer is logged, and parsing
                // goes on.
                numberText.toInt()
            } catch (e: Exception) {
                val tag = TextDecoder.decode(byteArrayOf(), 238)
                val builder = StringBuilder()
                DecodingAppender.appendDecoded(byteArrayOf(), 172, builder, numberText)
                Log.e(tag, builder.append(TextDecoder.decode(byteArrayOf(), 16)).toString())
            }
        }

        val sectionIndex = inputLine.indexOf(TextDecoder.decode(byteArrayOf(), 92))
        if (sectionIndex > 0) {
            val startIndex = sectionIndex + 8

            val endIndex = inputLine.indexOf(TextDecoder.decode(byteArrayOf(), 60))
            // If the closing marker is missing or comes before startIndex, the text is empty and
            // split yields one empty part. values[0].toFloat() then throws into the catch below.
            val valuesText = if (endIndex >= startIndex) inputLine.substring(startIndex, endIndex) else ""
            val values = valuesText.split(TextDecoder.decode(byteArrayOf(), 20))

            // Fewer than four parts throw IndexOutOfBoundsException, which is caught the same way.
            // end is set only after the first part parses, and it stays set if the third or fourth
            // part fails.
            try {
                ArrayViews.checkFloat(values[0].toFloat())
                parseResult.end = ArrayViews.checkFloat(values[1].toFloat())
                ArrayViews.checkFloat(values[2].toFloat())
                ArrayViews.checkFloat(values[3].toFloat())
            } catch (e: Exception) {
                val tag = ByteStringDecoder.decode(byteArrayOf(), 10)
                val builder = StringBuilder()
                DecodingAppender.appendDecodedWith(byteArrayOf(), 67, builder, valuesText)
                Log.e(tag, builder.append(ByteStringDecoder.decode(byteArrayOf(), 129)).toString())
            }
        }

        // Never null, so callers only see start as -1 or 0.
        return parseResult
    }
}
