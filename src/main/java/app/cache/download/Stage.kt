package app.cache.download

import app.storage.config.ScanOptions
import support.text.StringDecoder as ByteDecoder

interface Stage
{
    @Throws(Exception::class)
    fun process(chain: Chain)

    class Chain(
        @JvmField var stages: List<Stage>,
        @JvmField var index: Int,
        @JvmField var options: ScanOptions
    )
    {
        // Hands the given options on to the stage at the current index, with a chain pointing past it.
        fun proceed(options: ScanOptions)
        {
            check(index < stages.size) { ByteDecoder.decode(byteArrayOf(), 49) }
            val next = Chain(stages, index + 1, options)
            stages[index].process(next)
        }
    }
}
