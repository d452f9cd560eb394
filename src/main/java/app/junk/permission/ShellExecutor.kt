/*
 * Runs one command through Runtime.exec, drains its standard output and then its error output line
 * by line, waits for the exit code, and returns all three in a CommandResult. The readers are
 * closed and the process destroyed in finally whatever happens, and both captured texts are
 * written to the Android log before returning.
 */
package app.junk.permission

import android.util.Log
import app.util.format.message.LogFormatter as BuilderDecoder
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as ByteUtil
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object ShellExecutor {

    @JvmStatic
    fun execute(command: String): CommandResult {
        // An empty command returns result -1 with both messages null, and no process is started.
        if (command.isEmpty()) {
            return CommandResult(-1)
        }

        var process: Process? = null
        var successMsg: StringBuilder? = null
        var errorMsg: StringBuilder? = null
        // Stays -1 whenever exec, reading or waitFor throws, since only a completed waitFor
        // overwrites it.
        var result: Int = -1
        var successResult: BufferedReader? = null
        var errorResult: BufferedReader? = null
        try {
            process = Runtime.getRuntime().exec(command)

            successMsg = StringBuilder()
            errorMsg = StringBuilder()

            successResult = BufferedReader(InputStreamReader(process.inputStream, ByteUtil.decode(byteArrayOf(), 147)))
            errorResult = BufferedReader(InputStreamReader(process.errorStream, ByteUtil.decode(byteArrayOf(), 173)))

            var successLine: String?
            while (successResult.readLine().also { successLine = it } != null) {
                successMsg.append(successLine).append("\n")
            }

            var errorLine: String?
            while (errorResult.readLine().also { errorLine = it } != null) {
                errorMsg.append(errorLine).append("\n")
            }
            result = process.waitFor()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                successResult?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                errorResult?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            process?.destroy()
        }

        // If exec threw, both builders are still null and the text "null" is appended to each
        // message.
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 52), ByteUtil.decode(byteArrayOf(), 143) + successMsg)
        Log.i(ByteStringDecoder.decode(byteArrayOf(), 252), ByteStringDecoder.decode(byteArrayOf(), 203) + errorMsg)

        return CommandResult(result, successMsg?.toString(), errorMsg?.toString())
    }


    /**
     * Exit code is -1 when unavailable; the outputs are null only if the process never started.
     */
    data class CommandResult(
        @JvmField val result: Int,
        @JvmField val successMsg: String? = null,
        @JvmField val errorMsg: String? = null
    ) {

        override fun toString(): String {
            val builder = StringBuilder()
                .append(ByteStringDecoder.decode(byteArrayOf(), 184)).append(result)
                .append(ByteStringDecoder.decode(byteArrayOf(), 187)).append(successMsg)
                .append(ByteUtil.decode(byteArrayOf(), 158)).append(errorMsg)
            return BuilderDecoder.finish(byteArrayOf(), 41, builder)
        }
    }
}
