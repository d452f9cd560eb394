/*
 * Writes the bitmap to filePath as a PNG inside an RxJava Observable source, then emits that path
 * to the subscriber.
 */
package app.wechat.auth

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import java.io.File
import java.io.FileOutputStream

class BitmapSaver<T>(val filePath: String, val bitmap: Bitmap) :
    ObservableOnSubscribe<String> {

    override fun subscribe(emitter: ObservableEmitter<String>) {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(file)
        // PNG is lossless, so the quality value 90 is ignored; the path is emitted even when
        // compress returns false.
        if (bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos)) {
            fos.flush()
            fos.close()
            bitmap.recycle()
        }
        emitter.onNext(filePath)
    }

}
