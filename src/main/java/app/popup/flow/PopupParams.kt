/*
 * Carries the arguments for one popup scene page as a Parcelable. The scene index and enabled flag
 * are fixed at construction, while the flow fields, links, texts and retry settings are filled in
 * afterwards. The factory fills an instance and stores it in a Bundle, and ParamsCreator rebuilds
 * it by reading the values back in the same order writeToParcel writes them. Equality and hashing
 * use only index and enabled, so instances that differ only in other fields compare equal.
 */
package app.popup.flow

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashMap
import app.config.online.RemoteConfigCache
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as StringAppender
import support.text.StringDecoder

/**
 * 弹窗参数
 */
class PopupParams(@JvmField val index: Int, @JvmField val enabled: Boolean) : Parcelable {
    @JvmField
    var from: String
    @JvmField
    var stepAdName1: String? = null
    @JvmField
    var stepAdName2: String? = null
    @JvmField
    var stepAdName3: String? = null
    @JvmField
    var stepAdName4: String? = null
    @JvmField
    var flowKey: String
    @JvmField
    var extras: Map<String, String>? = null
    @JvmField
    var sticky: Boolean = false
    // The scene page's links and texts (PopupScenesFragment); the config id is the index, the button shows when enabled.
    var link: String? = null
    var fallbackLink: String? = null
    var dialogImage: String? = null
    var title: String? = null
    var source: String = ""
    var openOnClose: Boolean = false
    val configId: Int get() = index
    val showButton: Boolean get() = enabled

    @JvmField
    var pageType: Int = RemoteConfigCache.getConfigData()?.sectionB?.retryCount ?: 3
    @JvmField
    var maxRetries: Int = RemoteConfigCache.getConfigData()?.sectionB?.sortWeight ?: 5

    /**
     * from and flowKey are non-null vars declared without initializers, so they start as empty
     * strings until the factory or ParamsCreator assigns them.
     */
    init {
        from = ""
        flowKey = ""
    }

    fun setFlowKey(flowKey: String) {
        this.flowKey = flowKey
    }

    val finalExtras: Map<String, String>
        get() {
            // Works on a new mutable copy so the extras map itself is not changed; when extras is
            // null the result starts as an empty LinkedHashMap. flowKey is then stored under a
            // fixed decoded key, replacing any value extras already held for that key.
            val result: MutableMap<String, String> = extras?.toMutableMap() ?: LinkedHashMap()
            result[ByteStringDecoder.decode(byteArrayOf(), 108)] = flowKey
            return result
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints 1 or 0. Any field added here must be read at the same position
     * in createFromParcel, or every later field is read into the wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeString(from)
        dest.writeString(stepAdName1)
        dest.writeString(stepAdName2)
        dest.writeString(stepAdName3)
        dest.writeString(stepAdName4)
        dest.writeString(flowKey)
        dest.writeString(link)
        dest.writeString(fallbackLink)
        dest.writeString(dialogImage)
        dest.writeString(title)
        dest.writeString(source)
        dest.writeMap(extras)
        dest.writeInt(if (sticky) 1 else 0)
        dest.writeInt(if (openOnClose) 1 else 0)
        dest.writeInt(pageType)
        dest.writeInt(maxRetries)
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is PopupParams) return false
        return index == o.index && enabled == o.enabled
    }

    override fun hashCode(): Int {
        var result = index
        // With index 25 and enabled true the hash is 31*25+1 = 776, built only from the fields
        // equals compares.
        result = 31 * result + (if (enabled) 1 else 0)
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 190))
            .append(index)
            .append(ByteStringDecoder.decode(byteArrayOf(), 203)).append(enabled)
        return StringAppender.appendDecodedToString(byteArrayOf(-3), 212, builder)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopupParams> = ParamsCreator()
    }

    class ParamsCreator : Parcelable.Creator<PopupParams> {
        override fun createFromParcel(source: Parcel): PopupParams {
            return PopupParams(source.readInt(), source.readInt() != 0).apply {
                // The non-null assertions on from, flowKey and source throw if the parcel holds
                // null at those positions.
                from = source.readString()!!
                stepAdName1 = source.readString()
                stepAdName2 = source.readString()
                stepAdName3 = source.readString()
                stepAdName4 = source.readString()
                flowKey = source.readString()!!
                link = source.readString()
                fallbackLink = source.readString()
                dialogImage = source.readString()
                title = source.readString()
                this.source = source.readString()!!
                // readHashMap returns an untyped map, so the cast to Map<String, String> is
                // unchecked and is not verified here.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                extras = source.readHashMap(javaClass.classLoader) as Map<String, String>?
                sticky = source.readInt() != 0
                openOnClose = source.readInt() != 0
                // These assignments replace the remote-config defaults that the constructor
                // computed.
                pageType = source.readInt()
                maxRetries = source.readInt()
            }
        }

        override fun newArray(size: Int): Array<PopupParams?> {
            return arrayOfNulls<PopupParams>(size)
        }
    }
}
