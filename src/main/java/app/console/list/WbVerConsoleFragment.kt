package app.console.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import ByteUtil.StringDecoder.StringDecoder
import app.module.console.report.databinding.ConnectingCoroutine as ConsoleListBinding
import device.systemprop.XmlResourceReader
import support.text.StringDecoder as ByteStringDecoder
import kotlin.text.Charsets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Fragment that lists version entries. loadItems builds the items, and createBinding inflates the
 * layout and stores it in binding, which recyclerView and onActivityCreated then read.
 */
class WbVerConsoleFragment : AbsConsoleFragment() {

    /**
     * Set only inside createBinding; because the property is lateinit, reading it before that call
     * throws.
     */
    lateinit var binding : ConsoleListBinding

    /**
     * Item built from one asset name, whose title is split into shown text and a returned value by
     * loadTitle.
     */
    class VersionSegment(text: CharSequence) : SimpleConsoleItem(text) {

        // Splits the text at the first '-': the part before stays as text, the rest is returned.
        override suspend fun loadTitle(): CharSequence {
            // title is changed in place, so a second call gives a different result: for "core-1.2"
            // the first call returns "1.2" and leaves "core", and the next call finds no '-' and
            // returns stateText.
            val endIndex = title.indexOf('-')
            if (endIndex != -1) {
                val value = title.subSequence(endIndex + 1, title.length)
                title = title.subSequence(0, endIndex)
                return value
            }
            return stateText
        }

    }

    /**
     * Item whose title is looked up by itemKey in the shared reader each time loadTitle runs.
     */
    class VersionValueItem(
        text: CharSequence,
        val info : XmlResourceReader,
        val itemKey : String
    ) : SimpleConsoleItem(text) {

        override suspend fun loadTitle(): CharSequence {
            return info.getItemText(itemKey)
        }

    }

    /**
     * Builds the list in a fixed order: up to two reader-backed items first, then one
     * VersionSegment per asset name.
     */
    override suspend fun loadItems(): ArrayList<ConsoleItem> {

        var fragment: FragmentActivity = requireActivity()

        // Listing assets touches storage, so it runs on Dispatchers.IO; the result is kept
        // nullable and handled below.
        val versions: Array<String>? = withContext(Dispatchers.IO) {
            fragment.assets.list(
                run {
                    // XOR-chain decoding of the obfuscated string
                    val bytes = byteArrayOf()
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    bytes[0] = (174 xor bytes[0].toInt()).toByte()
                    String(bytes, Charsets.UTF_8)
                }
            )
        }

        // Capacity is two for the optional reader items plus one per asset name, so with no
        // listing it is 2.
        val mItemList = ArrayList<ConsoleItem>(2 + (versions?.size ?: 0))

        var mVersionManagerInfo: XmlResourceReader = XmlResourceReader.AssetResourceReader(
            ByteStringDecoder.decode(byteArrayOf(), 65),
            ByteStringDecoder.decode(byteArrayOf(), 206)
        )

        // Reading items runs off the main thread; the result only decides whether the two
        // VersionValueItems are added.
        val xddValues = withContext(Dispatchers.IO) {
            mVersionManagerInfo.getItems()
        }

        // With a null or empty result both VersionValueItems are skipped, and only segments
        // appear.
        if (!xddValues.isNullOrEmpty()) {
            addItem(mItemList, VersionValueItem(
                StringDecoder.decode(byteArrayOf(),240),
                mVersionManagerInfo,
                ByteStringDecoder.decode(
                    byteArrayOf(),10
                )
            ))
            addItem(mItemList, VersionValueItem(
                StringDecoder.decode(byteArrayOf(),198),
                mVersionManagerInfo,
                StringDecoder.decode(byteArrayOf(),170)
            ))
        }

        // A null listing adds nothing, so the returned list can be empty.
        versions?.forEach {
            addItem(mItemList, VersionSegment(it))
        }

        return mItemList
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        ConsoleListBinding.inflate(
            inflater,
            container,
            false
        ).apply {
            // Keeps the inflated binding so recyclerView and the title setup can reach it later.
            binding = this
        }

    override val recyclerView: RecyclerView get() = binding.recyclerView

    /**
     * Android calls this after the view is created, so binding is already set when the title is
     * written.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setTitle(
            ByteStringDecoder.decode(
                byteArrayOf(),
                26
            )
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
