/*
 * A WorkManager worker whose startWork hands all of its work to StartWorkAction, which completes
 * the returned future later on its own coroutine; the companion supplies the logger that action
 * writes to.
 */
package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import support.text.StringDecoder as ByteStringDecoder
import app.anim.filter.LoggerFactory
import com.google.common.util.concurrent.ListenableFuture
import support.text.StringDecoder.byteUtilDecoder

class NetworkUpdate(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    /**
     * Returns at once; the future completes only when StartWorkAction sets its completer from an
     * IO coroutine.
     */
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(StartWorkAction)


    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 26)
        }
        fun logger() = LoggerFactory.getLogger(byteUtilDecoder(byteArrayOf(), 66))
    }
}
