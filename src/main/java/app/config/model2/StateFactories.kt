package app.config.model2

/** A home grid item that keeps whether it is listed ([isEnable]): an [Options]. */
fun ParcelableState(type: Int, isEnable: Boolean): ParcelableState = Options(type, isEnable)
