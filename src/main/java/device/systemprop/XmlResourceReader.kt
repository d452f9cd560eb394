/*
 * Parses a flat XML document under a named root into items, keyed by child tag name with the
 * child's text as the value. A subclass supplies the input stream. getItems loads on first use,
 * and loadItems fully parses before swapping the list and lookup map together for getItemText.
 */
package device.systemprop

import android.content.Context
import app.anim.filter.LoggerFactory
import app.base.core.di.component.holder.AppComponentHolder
import app.util.format.message.LogFormatter
import support.text.StringDecoder
import java.io.InputStream
import java.io.InputStreamReader
import java.util.ArrayList
import java.util.HashMap
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import support.text.StringDecoder as DecodeUtil

abstract class XmlResourceReader(){
    companion object


    /**
     * loadItems replaces this list as a whole and never changes it in place. Empty means "not
     * loaded", so a document with no children is reparsed on every getItems call.
     */
    @JvmField internal var items: List<Item> = ArrayList()

    /**
     * Maps tag name to item. When a tag name appears twice, the later item wins.
     */
    private val itemsByKey = HashMap<String , Item>(16)

    abstract fun openStream(): InputStream
    abstract fun getRootTag(): String

    fun getContext(): Context {
        return AppComponentHolder.baseAppComponent.context()
    }

    fun getItems():List<Item>{
        if (items.isEmpty()){
            try {
                loadItems()
            } catch (e: Exception) {
                // The error is logged with the root tag and swallowed, so the caller gets the
                // still-empty list.
                LoggerFactory.logException(e, LogFormatter.appendAndBuild(byteArrayOf(), 200, StringBuilder().append(DecodeUtil.decode(byteArrayOf(),226)).append(getRootTag())))
            }
        }
        return items
    }
    /**
     * Throws on parse or I/O errors. use closes the reader and stream in every case, and the
     * caches change only after parsing succeeds.
     */
    fun loadItems() {
        val factory = XmlPullParserFactory.newInstance()
        val parser: XmlPullParser = factory.newPullParser()
        parser.setFeature(StringDecoder.decode(byteArrayOf(), 178), false)
        openStream().use { inputStream ->
            InputStreamReader(inputStream, DecodeUtil.decode(byteArrayOf(),58)).use { reader ->
                parser.setInput(reader)
                // 跳到第一个开始标签
                while (parser.next() != XmlPullParser.START_TAG) {}
                // The loop above skipped prolog events, so the parser now sits on the root start
                // tag that parseItems requires.
                val newItems =  parseItems(parser)
                // The list and map are swapped under one lock so that they always match each
                // other.
                synchronized(this) {
                    items = newItems
                    itemsByKey.clear()
                    for (item in newItems) {
                        itemsByKey[item.key] = item
                    }
                }
            }
        }
    }

    /**
     * Each direct child becomes an Item holding its tag name and the last text seen inside it.
     */
    fun parseItems(parser: XmlPullParser): List<Item> {
        parser.require(XmlPullParser.START_TAG, null, getRootTag())
        val items: MutableList<Item> = java.util.ArrayList<Item>()
        var item: Item? = null
        // Stops only at the root's end tag; the end tags of children keep the loop going.
        while (parser.next() != XmlPullParser.END_TAG || parser.name != getRootTag()) {
            when (parser.getEventType()) {
                XmlPullParser.START_TAG -> {
                    if (item != null) {
                        if (parser.getEventType() != XmlPullParser.START_TAG) {
                            throw IllegalStateException()
                        }
                        // 跳过嵌套的子元素
                        val nestingLevel = 1
                        // Depth counter for skipping a nested subtree. For <b><c/></b> it goes 2,
                        // 1, then 0, leaving the parser on b's end tag.
                        var i = nestingLevel
                        while (i != 0) {
                            val tagType = parser.next()
                            if (tagType == XmlPullParser.START_TAG) {
                                i++
                            } else if (tagType == XmlPullParser.END_TAG) {
                                i--
                            }
                        }
                    }
                    item = Item(parser.name, "")
                }

                XmlPullParser.END_TAG -> {
                    if (item != null) {
                        items.add(item)
                        item = null
                    }
                }

                // Text outside an open item, such as whitespace between children, is dropped.
                XmlPullParser.TEXT -> item?.let { it.value = parser.text ?: "" }

                else -> {}
            }
        }
        return items
    }

    /**
     * Returns "" for unknown keys, and also until a load succeeds, because only loadItems fills
     * the map.
     */
    fun getItemText(key:String): String{
        return itemsByKey[key]?.value ?: ""
    }

    data class Item(var key: String, var value: String){
        override fun toString(): String {
            return LogFormatter.appendAndBuild(byteArrayOf(), 52, StringBuilder().append(DecodeUtil.decode(byteArrayOf(), 143)).append(key).append(StringDecoder.decode(byteArrayOf(), 89)).append(value))
        }
    }

    /**
     * rootTag must equal the document's root element name, or the require check in parseItems
     * throws.
     */
    class AssetResourceReader(private val fileName:String, private val rootTag:String): XmlResourceReader(){
        override fun openStream(): InputStream {
            return getContext().assets.open(fileName)
        }

        override fun getRootTag(): String {
            return rootTag
        }
    }
}
