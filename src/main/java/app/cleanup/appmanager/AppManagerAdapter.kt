/*
 * Shows a set of DownloadInfo entries as RecyclerView rows with an icon, a label, an age or date
 * text, an on-disk size and a checkbox. Checkbox selections, the selected-size total, the summary
 * text and the expanded flag live in a shared CleanupState, keyed by each entry's title. That is
 * why a checkbox keeps its value when its view is recycled. The constructor or updateApps replaces
 * the data and recomputes totalSize, and onBindViewHolder reads each row by index. Checkbox
 * changes go to CheckedChangeListener and then the listener, while updateTotalSize and
 * openSelectedAppSettings act on whatever titles are currently selected.
 */
package app.cleanup.appmanager

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.cleanup.state.CleanupState
import app.context.getApplicationContext2
import app.download.AppDataRepository
import app.download.DownloadInfo
import app.logging.Logger
import support.text.StringDecoder
import cleanup.appmanager.go.AppManagerFragment
import support.text.StringDecoder as ByteStringDecoder
import app.util.format.message.LogFormatter as SuffixDecoder
import java.io.File
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class AppManagerAdapter(
    var apps: Set<DownloadInfo>,
    private val activity: Activity,
    var showDate: Boolean
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Called after every checkbox change with the position captured when that row was bound.
     */
    internal var listener: OnItemCheckedListener? = null

    /**
     * Sum of fileSize over every entry, not just the selected ones; for example, sizes 1000 and
     * 2500 give 3500.
     */
    var totalSize = BigDecimal(0L)

    // 在AppManagerAdapter内部处理选中状态
    internal val state = activity.let {
        // Obtained through ViewModelProvider, so the selections and totals are shared with other
        // code that uses the same owner and survive recreation of this adapter.
        ViewModelProvider(it as AppManagerFragment)[CleanupState::class.java]
    }
    /**
     * Marks every title as unselected, overwriting any earlier selection for that title; entries
     * with the same title share one key.
     */
    init {
        for (app in apps){
            state.selections[app.title] = false
            totalSize = totalSize.add(BigDecimal(app.fileSize))
        }
        activity.packageManager
    }
    override fun getItemCount(): Int =
        if (apps.isEmpty()) 0 else apps.size

    interface OnItemCheckedListener {
        fun onItemChecked(position: Int)
    }

    /**
     * Caches the child views of a row so binding does not repeat the findViewById lookups.
     */
    class AppViewHolder(private val root: View) : RecyclerView.ViewHolder(root) {
        val icon: ImageView = itemView.findViewById(R.id.iv_appIcon)
        val name: TextView = itemView.findViewById(R.id.tv_appName)
        val noUseTime: TextView = itemView.findViewById(R.id.tv_appNoUseTime)
        val size: TextView = itemView.findViewById(R.id.tv_appSize)
        val checkBox: CheckBox = itemView.findViewById(R.id.app_select)
    }

    /**
     * Starts one activity per selected title, using a decoded action and a URI made of a decoded
     * prefix plus the title. It then rebinds all rows and either expands the state or shows a
     * toast when nothing was selected.
     */
    fun openSelectedAppSettings() {
        var selectedCount = 0
        apps.forEachIndexed { _, appDetails ->
            if (state.selections[appDetails.title] == true) {
                val intent = Intent()
                intent.action = ByteStringDecoder.decode(byteArrayOf(), 48)
                intent.data = Uri.parse(StringDecoder.decode(byteArrayOf(), 167) + appDetails.title)
                ContextCompat.startActivity(activity, intent, null)
                selectedCount++
            }
        }
        notifyDataSetChanged()
        if (selectedCount > 0) {
            state.expanded.value = true
        }
        if (selectedCount == 0) {
            Toast.makeText(activity, ByteStringDecoder.decode(byteArrayOf(), 148), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Removes entries whose fileSize is 0 from the caller's own set before keeping it. For
     * example, sizes 0, 400 and 600 leave two entries and a totalSize of 1000. New titles get no
     * selection entry here, so they read as unselected.
     */
    fun updateApps(apps: MutableSet<DownloadInfo>) {
        val iterator = apps.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().fileSize == 0L) {
                iterator.remove()
            }
        }
        totalSize = BigDecimal(0L)
        for (appInfo in apps) {
            totalSize = totalSize.add(BigDecimal(appInfo.fileSize)) // 累加每个应用的大小
        }
        this.apps = apps
        notifyDataSetChanged()
    }

    fun setListener(listener: OnItemCheckedListener) {
        this.listener = listener
    }

    /**
     * Every field is read with elementAt(position), which walks the set, so rows depend on the set
     * keeping the same iteration order between binds.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as AppViewHolder) {
            icon.setImageDrawable(apps.elementAt(position).icon)
            name.text = apps.elementAt(position).downloadUrl
            val lastUsed =
                AppDataRepository.getLastUsedTime(activity, apps.elementAt(position).title)
            // In date mode, downloadedBytes is treated as a millisecond timestamp, and 0 produces
            // an empty text.
            if (showDate) {
                noUseTime.text = if (apps.elementAt(position).downloadedBytes == 0L) {
                    ""
                } else {
                    val format = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), 216), Locale.CHINA)
                    val date = format.format(
                        Date(apps.elementAt(position).downloadedBytes)
                    )
                    // A formatted date containing the decoded marker is replaced by another
                    // decoded text; any other date is shown as formatted.
                    if (date.contains(ByteStringDecoder.decode(byteArrayOf(), 197))) {
                        StringDecoder.decode(byteArrayOf(), 100)
                    } else {
                        format.format(
                            Date(apps.elementAt(position).downloadedBytes)
                        )
                    }

                }
            } else {
                // A missing last-used time gets its own text before any age is computed.
                noUseTime.text = if (lastUsed == null) {
                    ByteStringDecoder.decode(byteArrayOf(), 87)
                } else {
                    val timeDiff = System.currentTimeMillis() - lastUsed

                    // A stored 0 and a time in the future (negative difference) are handled before
                    // the age buckets.
                    when {
                        lastUsed == 0L -> StringDecoder.decode(byteArrayOf(), 205)
                        timeDiff < 0 -> StringDecoder.decode(byteArrayOf(), 195)
                        else -> {
                            // Integer division rounds down; for example, 45 days gives days 45 and
                            // months 1.
                            val days = (timeDiff / TimeUnit.DAYS.toMillis(1)) // 总天数
                            val weeks = (timeDiff / TimeUnit.DAYS.toMillis(7)) // 总周数
                            val months = days / 30 // 大约平均每30天算一个月
                            val hours = timeDiff / TimeUnit.HOURS.toMillis(1) // 总小时数
                            val minutes = timeDiff / TimeUnit.MINUTES.toMillis(1) // 总分钟数

                            // Under 24 hours gets a fixed text, and the rest of month 0 shows the
                            // day count. Months 1 to 11 show the month count, month 12 covers days
                            // 360 to 389, and 390 days or more fall to the last branch.
                            when (months.toInt()) {
                                0 -> {
                                    if (hours.toInt() < 24) ByteStringDecoder.decode(byteArrayOf(), 197)
                                    else SuffixDecoder.appendDecoded(
                                        byteArrayOf(), 136,
                                        StringBuilder().append(days.toInt())
                                    )
                                }

                                in 1..11 -> SuffixDecoder.appendDecodedText(
                                    byteArrayOf(), 106,
                                    StringBuilder().append("").append(months.toInt())
                                )
                                // Within month 12, fewer than 365 days still shows the month
                                // count, exactly 365 has its own text and 366 to 389 another.
                                12 -> if (days.toInt() < 365) SuffixDecoder.appendDecoded(
                                    byteArrayOf(), 81,
                                    StringBuilder().append("").append(months.toInt())
                                ) else if (days.toInt() == 365) StringDecoder.decode(byteArrayOf(), 51) else ByteStringDecoder.decode(byteArrayOf(), 71)
                                else -> StringDecoder.decode(byteArrayOf(), 165)
                            }
                        }
                    }
                }
            }

            // The size shown is the real length of the file at filePath rather than fileSize, and
            // an empty path shows nothing.
            size.text = if (TextUtils.isEmpty(apps.elementAt(position).filePath)) {
                ""
            } else {
                getApplicationContext2().let {
                    Formatter.formatShortFileSize(
                        it,
                        File(apps.elementAt(position).filePath).length()
                    )
                }
            }

            // The row is logged only on API 24 and above, because
            // android.icu.text.SimpleDateFormat is not available on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Logger.logPair(
                    ByteStringDecoder.decode(byteArrayOf(), 234),
                    StringDecoder.decode(byteArrayOf(), 227) + apps.elementAt(position).downloadUrl +
                        ByteStringDecoder.decode(byteArrayOf(), 139) +
                        ByteStringDecoder.decode(byteArrayOf(), 125) + apps.elementAt(position).title +
                        StringDecoder.decode(byteArrayOf(), 144) +
                        ByteStringDecoder.decode(byteArrayOf(), 113) + lastUsed +
                        ByteStringDecoder.decode(byteArrayOf(), 118) +
                        ByteStringDecoder.decode(byteArrayOf(), 80) +
                        lastUsed?.let {
                            android.icu.text.SimpleDateFormat(ByteStringDecoder.decode(byteArrayOf(), 47)).format(it)
                        }
                )
            }
            checkBox.setOnCheckedChangeListener(null) // 避免因视图重用而误触发
            // A title with no entry in the selection map shows as unchecked.
            checkBox.isChecked =
                state.selections[apps.elementAt(position).title] == true
            // The handler passes this adapter and the bound position to CheckedChangeListener
            // before telling the listener.
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                CheckedChangeListener(this@AppManagerAdapter, position).onCheckedChanged(button, isChecked)
                // 通知 Fragment 中的 CheckBox 状态已更改
                listener?.onItemChecked(position)
            }
            // Tapping anywhere on the row opens the detail page for that entry's title.
            holder.itemView.setOnClickListener {
                openAppDetailPage(activity, apps.elementAt(position).title)
            }
        }
    }

    /**
     * Inflates with attachToRoot set to false because the RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.cleanup_item_app_manager, parent, false)
        return AppViewHolder(view)
    }


    /**
     * Resets the shared total to 0, then adds fileSize for each selected title; for example,
     * selected sizes 1000 and 2500 give 3500. The summary wraps the short formatted size in
     * decoded text, and it is computed from fileSize rather than the file lengths shown in the
     * rows.
     */
    fun updateTotalSize() {
        state.totalSize.value = BigDecimal(0L)
        apps.forEachIndexed { _, appInfo ->
            if (state.selections[appInfo.title] == true){
                state.totalSize.value = state.totalSize.value?.add(BigDecimal(appInfo.fileSize))
            }
        }
        val totalSizeText = state.totalSize.value?.let {
            SuffixDecoder.appendDecodedText(
                byteArrayOf(), 146,
                StringBuilder()
                    .append(ByteStringDecoder.decode(byteArrayOf(), 9))
                    .append(Formatter.formatShortFileSize(getApplicationContext2(), it.toLong()))
            )
        }
        state.summary.value = totalSizeText
    }

    /**
     * Item ids equal positions, so an entry's id changes whenever its position does.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
