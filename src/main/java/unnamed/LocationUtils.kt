/*
 * Reports whether a runtime permission is granted, whether either of two permission sets is
 * granted, and whether either of two location providers is enabled. Every name is taken from
 * StringDecoder.ResourceDescriber.
 */
@file:JvmName("LocationUtils")

package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import androidx.core.content.ContextCompat

fun isPermissionGranted(context: Context): Boolean {
    // Below API 33 this returns true without asking the system.
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        true
    } else {
        ContextCompat.checkSelfPermission(context, StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())) == PackageManager.PERMISSION_GRANTED
    }
}

fun hasAnyPermission(): Boolean {
    // Short-circuits, so the second set is checked only when the first is not granted.
    return PermissionRequest.isGranted(
        arrayOf<String>()
    ) || PermissionRequest.isGranted(
        arrayOf<String>()
    )
}

fun isAnyProviderEnabled(context: Context): Boolean {
    // The cast requires the named system service to be a LocationManager.
    val lm = context.getSystemService(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())) as LocationManager
    val firstProviderEnabled = lm.isProviderEnabled(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
    val secondProviderEnabled = lm.isProviderEnabled(StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()))
    return firstProviderEnabled || secondProviderEnabled
}
