package app.ad.host

/** What a scene popup shows ([app.ad.gate.AdGate.host]): its icon, its texts and, for an app's scene, the app's texts. */
class AdHost(
    @JvmField val iconRes: Int,
    @JvmField val content: Content,
    @JvmField val appInfo: AppInfo = AppInfo("", "", "")
) {
    class Content(val title: String, val description: String, val buttonText: String, val dismissable: Boolean)

    class AppInfo(val title: String, val description: String, val path: String)
}
