/*
 * Builds a news-feed ad request for the Baidu mobads CPU SDK and suspends until the result arrives
 * as a list of IBasicCPUData. loadIxdaRo creates a NativeCPUManager whose listener wraps the
 * coroutine continuation. It then fills a CPUAdRequest with a custom user id, the list scene,
 * optional keywords, an extra pair and a landing-page font size taken from the reader font
 * settings, and starts the load.
 */
package app.news.ad.click

import app.sheet.model.LabelPair
import app.ui.tabs.FragmentRegistry
import app.storage.files.AppHolder
import app.storage.files.Preferences
import app.ad.cpu.IxdaRoListener
import support.text.StringDecoder as ByteDecoder
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import core.settings.reader.font.FontSettings
import support.text.StringDecoder
import java.util.UUID
import kotlin.coroutines.suspendCoroutine

class IxdaRoLoader {

    companion object {

        private val instanceLazy = lazy { IxdaRoLoader() }
        /**
         * Lazily created shared instance; Kotlin's default lazy is synchronized, so concurrent
         * first reads get one object.
         */
        val instance: IxdaRoLoader by instanceLazy

        internal val secretPair = LabelPair(
            StringDecoder.decode(byteArrayOf(), 18),
            StringDecoder.decode(byteArrayOf(), 202),
        )

        private val fallbackPair = LabelPair(
            ByteDecoder.decode(
                byteArrayOf(),
                25
            ),
            ByteDecoder.decode(
                byteArrayOf(),
                101
            ),
        )

        init {
            ByteDecoder.decode(byteArrayOf(), 117)
        }

        /**
         * Declared as a member extension inside the companion, so callers need the companion in
         * scope and an IxdaRoLoader receiver, such as instance.
         */
        suspend fun IxdaRoLoader.loadIxdaRo(
            newsAdsCount: Int,
            adPlaceId: String,
            adFirstPage: Int,
            adListScene: Int,
            keyWords: String?
        ): List<IBasicCPUData> {

            // Resumes only when ProgressObserver resumes the continuation; suspendCoroutine throws
            // if it is resumed more than once.
            return suspendCoroutine<List<IBasicCPUData>> { continuation ->
                val mCPUManager = NativeCPUManager(
                    AppHolder.getContext(),
                    adPlaceId,
                    IxdaRoListener(ProgressObserver(continuation))
                )
                val builder = CPUAdRequest.Builder()
                    .setDownloadAppConfirmPolicy(1)
                var customUserId =
                    Preferences.getString(StringDecoder.decode(byteArrayOf(), 89))

                if (customUserId.isEmpty()) {
                    val uuid = UUID.randomUUID().toString()
                    // A new id is a random UUID with the decoded substring removed and cut to its
                    // first 16 characters, then stored in Preferences.
                    customUserId = uuid.replace(ByteDecoder.decode(byteArrayOf(), 46), "").substring(0, 16)
                    Preferences.put(ByteDecoder.decode(
                        byteArrayOf(),
                        36
                    ), customUserId)
                }

                builder.setCustomUserId(customUserId)
                builder.setListScene(adListScene)
                // Null and empty keywords both skip setKeyWords.
                if (keyWords.orEmpty().isNotEmpty()) {
                    builder.setKeyWords(keyWords)
                }
                builder.addExtra(ByteDecoder.decode(
                    byteArrayOf(),
                    169
                ),
                    ByteDecoder.decode(
                                 byteArrayOf(),
                                 0
                    ))

                // 设置字体
                FragmentRegistry.getInstance()
                builder.setLpFontSize(
                    when (FontSettings.getInstance().getFontSize()) {
                        1 -> CpuLpFontSize.LARGE
                        2 -> CpuLpFontSize.EXTRA_LARGE
                        else -> CpuLpFontSize.REGULAR
                    }
                )

                // The built parameters and a 10000 ms (10 second) timeout are applied before
                // loadAd starts the request.
                mCPUManager.setRequestParameter(builder.build())
                mCPUManager.setRequestTimeoutMillis(10000)
                mCPUManager.loadAd(newsAdsCount, adFirstPage, true)
            }
        }
    }
}
