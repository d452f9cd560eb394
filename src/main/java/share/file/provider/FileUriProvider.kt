package share.file.provider

/** AndroidX's FileProvider (content Uris for the app's files), also reached under this name. */
typealias FileUriProvider = androidx.core.content.FileProvider
