package compat.content.files

/** The content-URI provider for files shared with other apps, under this package's name. */
typealias FileUriProvider = androidx.core.content.FileProvider
