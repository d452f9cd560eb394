/*
 * Base for ad callbacks: adds a creation timestamp, atomic per-event flags and main-thread status
 * delivery to the timer inherited from TimeoutCallback. notifyStatus bundles the status, this
 * callback and the message into an AdStatusConsumer, then runs it either in place or through the
 * main-thread handler.
 */
package ad.adapter

import android.os.Handler
import android.os.Looper
import com.vellafen.apiimpl.ad.entity.AdStatus
import java.util.concurrent.atomic.AtomicBoolean
import support.text.StringDecoder

/**
 * 广告回调基类
 * 继承 TimeoutCallback 获得超时能力
 */
abstract class BaseAdCallback : TimeoutCallback() {

    val startTime = System.currentTimeMillis()

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 安全回调到主线程
     */
    fun notifyStatus(status: AdStatus, msg: String = "") {
        val adStatusConsumer = AdStatusConsumer(status, this, msg)
        // When the caller is already on the main thread, the consumer runs synchronously;
        // otherwise it is queued and runs only after this call has returned.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            adStatusConsumer.accept(true)
        } else {
            mainHandler.post(ConsumerRunnable(adStatusConsumer))
        }
    }

    // 统一状态量（子类可复用）
    val loaded = AtomicBoolean(false)
    val shown = AtomicBoolean(false)
    val clicked = AtomicBoolean(false)
    val closed = AtomicBoolean(false)
    var failed = AtomicBoolean(false)
    var rewarded = AtomicBoolean(false)
    var expired = AtomicBoolean(false)
    var dismissed = AtomicBoolean(false)
    var cancelled = AtomicBoolean(false)

    /**
     * 广告事件回调，默认不处理
     */
    open fun onAdEvent(status: AdStatus, message: String) {
        // 子类可扩展
    }

    /**
     * 自创建起经过的毫秒数
     */
    fun getElapsedTime(): Long {
        // This is a wall-clock difference: a callback created at 1000 ms and queried at 1250 ms
        // reports 250.
        return System.currentTimeMillis() - startTime
    }

    companion object {
        // 类初始化时调用字符串解码器，结果未使用
        init {
            StringDecoder.decode(byteArrayOf(), 46)
        }
    }
}
