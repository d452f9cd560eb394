/*
 * Gson model of one hot search entry: keyword defaults to an empty string and searchCount to 0
 * when missing.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class TopWord {
    @SerializedName("searches")
    private var searchCount: Long = 0

    @SerializedName("keyword")
    var keyword: String = ""
        private set
}
