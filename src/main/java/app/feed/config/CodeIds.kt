package app.feed.config

import app.json.annotation.field.SerializedKey

class CodeIds {
    @SerializedKey("interstitialCodeId")
    private var interstitialCodeId: String = ""

    @SerializedKey("preAdCodeId")
    private var preAdCodeId: String = ""

    @SerializedKey("excitingAdCodeId")
    private var excitingAdCodeId: String = ""

    @SerializedKey("bannerCodeId")
    private var bannerCodeId: String = ""

    @SerializedKey("minAdCodeId")
    private var minAdCodeId: String = ""

    @SerializedKey("sdkAppid")
    private var sdkAppid: String = ""
}
