/*
 * Switches the device torch through CameraManager, always targeting the first id in the camera
 * list. hasFlash is read once, when the object initialises, from a package-manager feature check.
 * Both torch methods catch and print every exception, so a missing service, an empty id list or a
 * rejected torch call is swallowed.
 */
package unnamed

import android.hardware.camera2.CameraManager

object FlashlightHelper {
    @JvmField
    var hasFlash = ImageUtilsKt.getApplication().getPackageManager().hasSystemFeature(
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    )

    @JvmStatic
    fun turnOffTorch() {
        try {
            val cameraManager = ImageUtilsKt.getApplication()
                .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as CameraManager?
            var cameraId: String? = null
            val idList = cameraManager?.cameraIdList
            if (idList != null) {
                cameraId = idList.get(0)
            }
            // A null manager or camera id throws here and lands in the catch block.
            cameraManager!!.setTorchMode(cameraId!!, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun turnOnTorch() {
        try {
            val cameraManager = ImageUtilsKt.getApplication()
                .getSystemService(StringDecoder.decode(byteArrayOf(), byteArrayOf())) as CameraManager?
            var cameraId: String? = null
            val idList = cameraManager?.cameraIdList
            if (idList != null) {
                cameraId = idList.get(0)
            }
            // Unlike turnOffTorch, a null manager is skipped rather than thrown and caught.
            if (cameraManager != null) {
                cameraManager.setTorchMode(cameraId!!, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
