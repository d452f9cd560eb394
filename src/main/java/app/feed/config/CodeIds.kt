/*
 * Gson-mapped holder for six ad code identifiers, each an empty string when its JSON key is
 * absent; all fields are private and no accessors are declared.
 */
package app.feed.config

import com.google.gson.annotations.SerializedName

class CodeIds {
    @SerializedName("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedName("preAdCodeId")
    private var preAdCodeId: String = ""

    @SerializedName("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @SerializedName("bannerCodeId")
    private var bannerCodeId: String = ""

    @SerializedName("minAdCodeId")
    private var minAdCodeId: String = ""

    @SerializedName("sdkAppid")
    private var sdkAppid: String = ""
}
