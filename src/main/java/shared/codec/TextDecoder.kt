package shared.codec

/** Hidden-string decoder stand-in under the name its callers use. */
typealias TextDecoder = support.text.StringDecoder
