package sdk.ads.content

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

/**
 * The content provider that shares the files the ads download (APKs) with other apps, e.g. the package
 * installer: a [FileProvider] whose paths are in res/xml/ads_file_paths.xml, registered in the manifest
 * under [authority].
 */
open class SharedFileProvider : FileProvider() {

    companion object {
        /** The provider's authority: the package name with ".ads.fileprovider". */
        @JvmStatic
        fun authority(context: Context): String = context.packageName + ".ads.fileprovider"

        /** The content URI other apps can open [file] with. */
        @JvmStatic
        fun uriFor(context: Context, file: File): Uri = getUriForFile(context, authority(context), file)
    }
}
