/*
 * Writes crash reports to a log file before letting the process die. UncaughtHandler runs on an
 * uncaught exception: it calls saveCrashLog, logs the exception through LoggerFactory, forwards it
 * to defaultHandler if one is set, and then kills the process. saveCrashLog picks a directory,
 * builds a time-stamped file name, and appends device and app details from buildDeviceInfo
 * followed by the stack trace. All state is the two top-level fields of the object.
 */
package app.fragment.util

import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import app.base.core.common.di.holder.AppComponentHolder
import app.anim.filter.LoggerFactory
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 全局异常捕获工具类
 */
object CrashHandler {
    /**
     * Receives the exception after the log is written; when null, forwarding is skipped and the
     * process is killed straight away.
     */
    var defaultHandler: Thread.UncaughtExceptionHandler? = null
    var crashing = false

    object UncaughtHandler : Thread.UncaughtExceptionHandler {
        override fun uncaughtException(thread: Thread, e: Throwable) {
            try {
                // The Boolean result is ignored, and saveCrashLog catches its own write errors, so
                // a failed write still goes on to logging and forwarding.
                saveCrashLog(CrashHandler, thread, e)
                try {
                    LoggerFactory.logException(e, oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 118))
                } catch (e2: Exception) {
                    // ignored so the default handler still runs
                }
                defaultHandler?.uncaughtException(thread, e)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            // The throw below is reached only if both killProcess and System.exit return.
            android.os.Process.killProcess(android.os.Process.myPid())
            System.exit(1)
            throw RuntimeException(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 136))
        }
    }
    private fun saveCrashLog(cr: CrashHandler, thread: Thread, e: Throwable): Boolean {
        // True when the external storage state equals a fixed string.
        val sdOk = oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 229) == Environment.getExternalStorageState()
        // The internal files directory is used only when sdOk is false and the external storage is
        // removable; every other case, including a mismatched state on non-removable storage, uses
        // the external files directory.
        val file: File = if (!sdOk && Environment.isExternalStorageRemovable()) {
            File(AppComponentHolder.baseAppComponent.context.getFilesDir(), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 189))
        } else {
            File(AppComponentHolder.baseAppComponent.context.getExternalFilesDir(""), o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 113))
        }

        // Creates the directory and any missing parents so FileWriter can open a file inside it.
        if (file.exists().not()) {
            file.mkdirs()
        }

        //设置log文件路径
        val currentTime = SimpleDateFormat(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 9), Locale.getDefault()).format(Date())
        val nameBuilder = StringBuilder()
        // Fills nameBuilder using the timestamp; the next line turns it into the file name.
        o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.oOoOO0(byteArrayOf(), 193, nameBuilder, currentTime)
        val logFile: File = File(file, o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 15, nameBuilder))
        Logger.logError(
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 241),
            o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 195) + logFile
        )
        var writer: BufferedWriter? = null
        var pw: PrintWriter? = null
        try {
            // Append mode, so a report whose name matches an existing file is added to its end
            // instead of replacing it.
            writer = BufferedWriter(FileWriter(logFile, true))
            pw = PrintWriter(writer)
            // Order in the file is device info, then the stack trace, then a closing string; a
            // failure in buildDeviceInfo is caught below and gives false.
            pw.print(buildDeviceInfo())
            e.printStackTrace(pw)
            pw.write(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 142))
            // The finally block still closes the writers before this value is returned.
            return true
        } catch (ex: Exception) {
            ex.printStackTrace()
        } finally {
            writer?.close()
            pw?.close()
        }
        return false
    }


    /**
     * Joins labelled values for model, manufacturer, OS release, SDK level, app version code and
     * name, and the current time, each label coming from a fixed string.
     */
    fun buildDeviceInfo(): String {
        val pm: PackageManager = AppComponentHolder.baseAppComponent.context.packageManager
        // Only versionCode and versionName are read from the result.
        val pi = pm.getPackageInfo(AppComponentHolder.baseAppComponent.context.packageName, PackageManager.GET_ACTIVITIES)

        val builder = StringBuilder()
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 135)).append(Build.MODEL)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 205))
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 88)).append(Build.MANUFACTURER)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 11))
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 130)).append(Build.VERSION.RELEASE)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 43)).append(Build.VERSION.SDK_INT)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 76))
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 208)).append(pi.versionCode)
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 60))
            .append(o0oO0O00.ooO0oOo0.o0oO0O00.o0OOOoo.o0OOOoo.o0OOOoo.o0OOOoo(byteArrayOf(), 39)).append(pi.versionName)
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 248))
            .append(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 164))
            .append(SimpleDateFormat(oo00ooOo.o0000O.o0OOOoo.oOoOO0(byteArrayOf(), 38), Locale.getDefault()).format(Date()))
        return o0oO0O00.ooO0oOo0.o0oo0O.o0OOOoo.o0OOOoo.ooOO0Ooo(byteArrayOf(), 218, builder)
    }
}
