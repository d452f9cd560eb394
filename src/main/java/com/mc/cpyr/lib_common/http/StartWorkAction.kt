/*
 * Probes connectivity by opening a TCP socket to port 80 of a decoded host on an IO coroutine. It
 * stores the outcome in NetworkUpdateScheduler.networkConnected and completes the worker's future
 * with success. It then schedules the next probe: 1500 ms later after a failure, or
 * WorkScheduler.secondsDelta(60) after a success.
 */
package com.mc.cpyr.lib_common.http

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import app.update.work.NetworkUpdateScheduler
import app.work.scheduler.WorkScheduler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import support.text.StringDecoder.byteUtilDecoder
import java.net.InetSocketAddress
import java.net.Socket

object StartWorkAction : CallbackToFutureAdapter.Resolver<ListenableWorker.Result> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>): Any? {
        GlobalScope.launch(Dispatchers.IO) {
            var connected = true
            try {
                // 以 socket 連線檢測網路狀態
                Socket().apply {
                    soTimeout = 5000
                }.let {
                    val address =  InetSocketAddress(byteUtilDecoder(byteArrayOf(-69, -52, -69, -107, -9, -106, -1, -101, -18, -64, -93, -52, -95), 204),80)
                    it.connect(address)
                    connected = it.isConnected
                    it.close()
                    NetworkUpdate.logger().info("${byteUtilDecoder(byteArrayOf(), 231)}$connected")
                    NetworkUpdateScheduler.networkConnected = connected
                }
            } catch (e: Exception) {
                // Any exception, such as an unresolvable host or a refused connection, counts as
                // disconnected. The worker still reports success, so WorkManager does not retry
                // it, and the probe repeats after 1500 ms instead.
                NetworkUpdate.logger().error(byteUtilDecoder(byteArrayOf(), 24))
                // 未連接
                NetworkUpdateScheduler.networkConnected = false
                completer.set(ListenableWorker.Result.success())
                NetworkUpdateScheduler.scheduleNetworkUpdate(1500L)
                return@launch
            }
            completer.set(ListenableWorker.Result.success())
            NetworkUpdateScheduler.scheduleNetworkUpdate(WorkScheduler.secondsDelta(60))
        }
        // The returned object only labels the future in its toString for debugging.
        return byteUtilDecoder(byteArrayOf(), 175)
    }

}
