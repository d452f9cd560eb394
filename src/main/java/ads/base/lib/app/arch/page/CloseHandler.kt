package ads.base.lib.app.arch.page

/** A host page that closes itself when a page it shows is done. */
interface CloseHandler {
    fun close()
}
