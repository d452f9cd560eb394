/*
 * Gson model of the hotspot payload; topwords stays null when the JSON has no such key.
 */
package app.hotspot.api

import com.google.gson.annotations.SerializedName

class HotspotData {
    @SerializedName("topwords")
    var topwords: List<TopWord>? = null
        private set
}
