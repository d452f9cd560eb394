/*
 * Declares a router-provided downloader that takes a task string, and TaskKey, a value key pairing
 * an id with a URL.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider
import support.text.StringDecoder as TextDecoder
import app.util.format.message.LogFormatter as TextBuilders
import support.text.StringDecoder

interface IDownloader: IProvider {
    fun download(task: String)

    /**
     * Two keys are equal only when both taskId and url match, so the same URL under different ids
     * gives distinct keys.
     */
    class TaskKey(val taskId: Int, val url: String) {
        override fun equals(other: Any?): Boolean {
            return if (this === other) {
                true
            } else other is TaskKey
                    && taskId == other.taskId
                    && url == other.url
        }

        override fun hashCode(): Int {
            var result = taskId
            // Both fields feed the hash; for example, taskId 2 with url hash h gives 31 * 2 + h =
            // 62 + h.
            result = 31 * result + url.hashCode()
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(TextDecoder.decode(byteArrayOf(), 49)).append(taskId)
                .append(StringDecoder.decode(byteArrayOf(), 101)).append(url)
            // The assembled builder is handed to finish, whose result is the returned text.
            return TextBuilders.finish(byteArrayOf(), 194, builder)
        }
    }
}
