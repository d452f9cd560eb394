/*
 * Holds a record's type, update time and two Boolean flags under short Gson keys, plus
 * runtime-only retry and pending fields. The secondary constructor sets all four mapped fields;
 * afterwards only updateTime remains publicly writable.
 */
package app.config.model2

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * 主构造器为空，Parcel 中只写入存在标记，字段不随 Parcel 传递
 */
@SuppressLint("ParcelCreator")
@Parcelize
open class ParcelableState() : Parcelable {
    /**
     * Marked as a JVM transient field, so Gson's default settings skip this field and pending.
     */
    @Transient
    var retryCount = 0
    @Transient
    var pending = false
    @SerializedName("t")
    var type: Int = 0
        private set
    @SerializedName("update")
    var updateTime: Long = 0L
    @SerializedName("ra")
    var rewardAvailable: Boolean = false
        private set
    @SerializedName("iac")
    var interstitialAdClicked: Boolean = false
        private set

    /**
     * Defaults mirror the field initializers.
     */
    constructor(type: Int,
                updateTime: Long = 0L,
                rewardAvailable: Boolean = false,
                interstitialAdClicked: Boolean = false) : this() {
        this.type = type
        this.updateTime = updateTime
        this.rewardAvailable = rewardAvailable
        this.interstitialAdClicked = interstitialAdClicked
    }
}
