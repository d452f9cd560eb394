package ByteUtil.widget.style

/** The full-screen native-ad template: the ad's media alone, without the texts. */
class FullAdStyle : DefaultAdStyle() {
    override val showTexts: Boolean get() = false
}
