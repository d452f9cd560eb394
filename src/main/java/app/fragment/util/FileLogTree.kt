/*
 * Feeds an XML reader an asset stream and a root tag name, and keeps one shared, preloaded
 * instance.
 */
package app.fragment.util

import device.systemprop.XmlResourceReader
import support.text.StringDecoder as ByteStringDecoder
import java.io.IOException
import java.io.InputStream
import support.text.StringDecoder as ByteUtil

class FileLogTree(): XmlResourceReader() {

    companion object{
        /**
         * Built on first access, and getItems runs once inside apply, so every later caller gets
         * the same loaded object.
         */
        val logTree: FileLogTree by lazy {
            FileLogTree().apply {
                getItems()
            }
        }

        init {
            ByteUtil.decode(byteArrayOf(), 103)
        }
    }


    @Throws(IOException::class)
    override fun openStream(): InputStream = getContext().assets.open(ByteStringDecoder.decode(byteArrayOf(), 212))

    override fun getRootTag(): String = ByteUtil.decode(byteArrayOf(), 61)

}
