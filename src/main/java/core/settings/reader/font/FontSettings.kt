package core.settings.reader.font

/** The reader's font size setting under the name the hot loader reads it by. */
typealias FontSettings = lib.common.settings.font.FontSizeManager
