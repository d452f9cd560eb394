package app.storage.files

/** The file writer under the name the 360 cache writer calls it by. */
typealias FileIOUtils = FileUtils
