package com.vellafen.module.tx

import android.text.SpannableStringBuilder
import app.config.model.ConnectionProfile
import app.foundation.core.lib.util.format.FileSizeFormatter

/** Grades and texts of the WeChat/QQ clean page. */
object TxUiHelper {
    /** Junk found: below 1000 KB perfect, below 50 MB healthy, otherwise a warning. */
    enum class GRADE { Perfect, Health, Warn }

    fun levelOf(size: Long): GRADE = when {
        size < 1024000L -> GRADE.Perfect
        size < 52428800L -> GRADE.Health
        else -> GRADE.Warn
    }

    /**
     * The page's animation (images folder [ConnectionProfile.name], file [ConnectionProfile.address]), its
     * not-installed status text ([ConnectionProfile.user]) and the titles of its junk groups ([ConnectionProfile.path],
     * [ConnectionProfile.token], [ConnectionProfile.region]); the first commit holds neither the animation nor the
     * texts: a plain placeholder animation and no texts.
     */
    fun getAnimationConfig(cleanType: Int): ConnectionProfile = ConnectionProfile(address = "cleanup_tx_scan.json")

    /** The junk left after a clean, as number and unit. */
    fun buildProgressText(cleaned: Long, left: Long): CharSequence =
        FileSizeFormatter.formatSize(left) + FileSizeFormatter.formatUnit(left)

    fun appendJunkSize(builder: SpannableStringBuilder, size: Long) {
        builder.append(FileSizeFormatter.formatSize(size)).append(FileSizeFormatter.formatUnit(size))
    }
}
