package com.mc.cpyr.lib_common.http

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.codec.text.bytes.decode.ByteStringDecoder
import app.anim.filter.LoggerFactory
import com.google.common.util.concurrent.ListenableFuture
import strings.codec.ByteUtil.byteUtilDecoder

class NetworkUpdate(context: Context, parameters: WorkerParameters) : ListenableWorker(context, parameters) {
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture(StartWorkAction)


    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 26)
        }
        fun logger() = LoggerFactory.getLogger(byteUtilDecoder(byteArrayOf(), 66))
    }
}
