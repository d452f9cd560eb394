package ads.ui.templates

/** The channel-tab answer of the news API ([BaseResponse]: `data`, `errno`). */
typealias TabResponse<T> = BaseResponse<T>
