package ByteUtil.StringDecoder

/** Hidden-string decoder stand-in under the name its callers use. */
typealias StringDecoder = support.text.StringDecoder
