package app.media.image.request

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.request.BaseRequestOptions

/** Glide request options as the mine menu builds them: a bitmap transformation applied to the loaded image. */
class BaseAdAdapter : BaseRequestOptions<BaseAdAdapter>() {

    /** Applies [transformation]: always when [isRequired], else only to the image types it can transform. */
    fun transform(transformation: Transformation<Bitmap>, isRequired: Boolean): BaseAdAdapter =
        if (isRequired) transform(transformation) else optionalTransform(transformation)
}
