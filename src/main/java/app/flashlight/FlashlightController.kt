/*
 * Tracks one process-wide torch flag and switches the camera torch through the system
 * CameraManager. turnOn fetches a fresh CameraManager from the application context before acting,
 * while turnOff reuses the stored one and reaches it only when the flag is true. Both methods
 * check torchEnabled first and update it after the platform call, and API level M splits the
 * CameraManager path from the older path.
 */
package app.flashlight

import android.content.pm.PackageManager
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Build
import app.context.getApplicationContext2
import support.text.StringDecoder as ByteStringDecoder
import kotlin.jvm.internal.Intrinsics
import support.text.StringDecoder as ByteUtil

internal object FlashlightController {

    private var torchEnabled = false
    /**
     * Assigned only by initCameraManager, so reading it before the first turnOn throws
     * UninitializedPropertyAccessException.
     */
    lateinit var cameraManager: CameraManager
    /**
     * Writable alias of torchEnabled; setting it true without a prior turnOn lets turnOff reach
     * the still-unset cameraManager.
     */
    var isOpen: Boolean
        get() = torchEnabled
        set(value) { torchEnabled = value }
    val isTorchEnabled: Boolean get() = torchEnabled

    fun turnOn() {
        initCameraManager()
        if (torchEnabled) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(ByteUtil.decode(byteArrayOf(), 130), true)
            } catch (e: Exception) {
                // The catch only logs, so the flag below is set to true even after a failed
                // setTorchMode.
                e.printStackTrace()
            }
        } else {
            val packageManager: PackageManager = getApplicationContext2().packageManager
            val featureList =
                packageManager.systemAvailableFeatures
            // If no feature name matches, the loop ends and the flag is still set to true.
            for (feature in featureList) {
                if (ByteStringDecoder.decode(
                        byteArrayOf(),
                        114
                    ) == feature.name
                ) {
                    // Torch control below Marshmallow is not available and always fails here.
                    Intrinsics.throwUninitializedPropertyAccessException(ByteUtil.decode(byteArrayOf(), 167))
                }
            }
        }
        torchEnabled = true
    }


    private fun initCameraManager() {
        torchEnabled = false
        // A null service result becomes a NullPointerException, and a non-null object of another
        // type fails the cast with ClassCastException.
        cameraManager =
            getApplicationContext2().getSystemService(
                ByteStringDecoder.decode(
                    byteArrayOf(),
                    8
                )
            ) as CameraManager?
                ?: throw NullPointerException(
                    ByteStringDecoder.decode(
                        byteArrayOf(),
                        149
                    )
                )
    }

    fun turnOff() {
        if (!torchEnabled) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                cameraManager.setTorchMode(ByteUtil.decode(byteArrayOf(), 79), false)
            } catch (e: CameraAccessException) {
                // Only CameraAccessException is caught; any other exception propagates and leaves
                // torchEnabled true.
                e.printStackTrace()
            }
        } else {
            // Torch control below Marshmallow is not available and always fails here.
            Intrinsics.throwUninitializedPropertyAccessException(ByteUtil.decode(byteArrayOf(), 235))
        }
        torchEnabled = false
    }

}
