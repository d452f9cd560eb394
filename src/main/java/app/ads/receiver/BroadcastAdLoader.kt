package app.ads.receiver

/** An entry's ad loader; [loadState] counts its loads. */
class BroadcastAdLoader {
    var loadState: Int = 0
}
