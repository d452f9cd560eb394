/*
 * Builds a console screen fragment that inflates its layout binding, ties a checkbox to a stored
 * boolean flag, and lists three items whose titles are computed on load. Each item extends
 * ItemProcessor, whose inherited loadTitle reads the cached remote config and its sectionB state.
 * It hands both to the item's transform only when both are present, and otherwise returns a fixed
 * text. createBinding must run before recyclerView is read, because binding is lateinit.
 */
package app.console.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.cache.expiry.CacheKeys
import app.cache.store.KeyValueStore
import app.config.online.OnlineConfigData
import app.config.online.RemoteConfigCache
import app.console.report.AppProxy
import app.module.console.report.databinding.ProgressObserver as ConsoleBinding
import app.feed.config.NewsConfig2
import support.text.StringDecoder as ByteStringDecoder
import support.text.StringDecoder as TextDecoder
import net.galdatix.probe.TimeCache
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class ConsoleFragment2 : AbsConsoleFragment() {

    /**
     * Assigned in createBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConsoleBinding

    override val recyclerView: RecyclerView
        get() = binding.recyclerView

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        binding = ConsoleBinding.inflate(inflater, container, false)
        // The checkbox starts from the value stored under CacheKeys.forcedKey, or unchecked when
        // none is stored; later changes go to the shared listener.
        binding.checkBox.isChecked = KeyValueStore.getBoolean(CacheKeys.forcedKey, false)
        binding.checkBox.setOnCheckedChangeListener(CheckChangeListeners.listener)
        return binding
    }

    /**
     * Items are listed in the order they are added: counter, notice text, cached time.
     */
    override suspend fun loadItems() = ArrayList<ConsoleItem>(2).apply {
        addItem(CounterItem())
        addItem(NumberItem())
        addItem(TimeItem())
    }

    class CounterItem : ItemProcessor(ByteStringDecoder.decode(byteArrayOf(), 42)) {
        override suspend fun transform(config: OnlineConfigData?, state: NewsConfig2?): CharSequence {
            // The title is the current count from AppProxy, written as decimal text.
            return AppProxy.getCount().toString()
        }
    }

    class NumberItem : ItemProcessor(ByteStringDecoder.decode(byteArrayOf(), 174)) {
        override suspend fun transform(config: OnlineConfigData?, state: NewsConfig2?): CharSequence {
            // Reached from loadTitle only after sectionB was found non-null.
            return state!!.noticeText.toString()
        }
    }

    class TimeItem : ItemProcessor(TextDecoder.decode(byteArrayOf(), 232)) {
        override suspend fun transform(config: OnlineConfigData?, state: NewsConfig2?): CharSequence {
            // Date takes the cached time as epoch milliseconds; SimpleDateFormat formats it in the
            // default locale and time zone.
            return SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 248)).format(Date(TimeCache.getCachedTime()))
        }
    }


abstract class ItemProcessor(name: CharSequence) : ProcessorBase<NewsConfig2?>(name)


abstract class ProcessorBase<State>(name: CharSequence) : SimpleConsoleItem(name) {

    /**
     * Called by loadTitle only when both the config and its state are non-null.
     */
    protected abstract suspend fun transform(config: OnlineConfigData?, state: State): CharSequence

    // Falls back to a fixed text when either the config or its state is missing.
    override suspend fun loadTitle(): CharSequence {
        return RemoteConfigCache.state.let { config ->
            if (config == null) TextDecoder.decode(byteArrayOf(), 254) else
                (this as ItemProcessor).let {
                    // A null sectionB gives the second fallback text instead of calling transform.
                    val state = config.sectionB
                    if (state == null) TextDecoder.decode(byteArrayOf(), 213)
                    else transform(config, state as State)
                }
        }
    }
}

    companion object

}
