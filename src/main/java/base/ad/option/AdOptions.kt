package base.ad.option

/** The style an ad is shown in when the caller gives none: the default native-ad template. */
typealias AdOptions = ByteUtil.widget.style.DefaultAdStyle
