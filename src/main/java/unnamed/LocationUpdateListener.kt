/*
 * Listens for one location fix. Outside China it keeps the WGS84 coordinates; inside it shifts
 * them to GCJ02. It stores the result and a timestamp in LocationCache. Under the list's lock it
 * copies and clears the pending callbacks and resets isRequesting, so the callbacks then run
 * outside the lock. It always unregisters itself afterwards.
 */
package unnamed

import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle

class LocationUpdateListener(
    @JvmField val locationManager: LocationManager?
) : LocationListener {
    /**
     * Status and provider changes are ignored; only a real fix drives the cache.
     */
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
    override fun onProviderEnabled(provider: String) {}
    override fun onProviderDisabled(provider: String) {}

    override fun onLocationChanged(location: Location) {
        try {
            val latitude = location.latitude
            val longitude = location.longitude
            val coordinates = if (CoordinateConverter.outOfChina(latitude, longitude)) {
                // 保持WGS84坐标
                doubleArrayOf(latitude, longitude)
            } else {
                // 转换为GCJ02坐标
                val offsetLon = longitude - 105.0
                // The transforms take offsets from 105°E, 35°N; for example 39.9°N, 116.4°E gives
                // offsetLon 11.4 and offsetLat 4.9.
                val offsetLat = latitude - 35.0
                val deltaLat = CoordinateConverter.transformLat(offsetLon, offsetLat)
                val deltaLon = CoordinateConverter.transformLon(offsetLon, offsetLat)
                val radLat = latitude / 180.0 * Math.PI
                val sinLat = Math.sin(radLat)
                // 6.335552717E6 equals 6.378245E6 × (1 − 0.006693421622965943), so the latitude
                // divisor below is a(1−e²)/(1−e²sin²φ)^1.5 and the longitude divisor is
                // cosφ·a/√(1−e²sin²φ).
                val magic = 1.0 - 0.006693421622965943 * sinLat * sinLat
                val sqrtMagic = Math.sqrt(magic)
                doubleArrayOf(
                    latitude + deltaLat * 180.0 / (6.335552717000426E06 / (magic * sqrtMagic) * Math.PI),
                    longitude + deltaLon * 180.0 / (Math.cos(radLat) * (6.378245E06 / sqrtMagic) * Math.PI)
                )
            }

            // 缓存位置信息并通知所有等待者
            LocationCache.lastUpdateTime = System.currentTimeMillis()
            LocationCache.lastLocation = Pair(coordinates[0], coordinates[1])
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf())

            val callbacks = synchronized(LocationCache.pendingCallbacks) {
                val snapshot = LocationCache.pendingCallbacks.toList() // 创建快照，防止ConcurrentModificationException
                LocationCache.pendingCallbacks.clear()
                LocationCache.isRequesting = false
                snapshot
            }

            for (callback in callbacks) {
                try {
                    // Each callback is guarded on its own, so one that throws does not stop the
                    // rest.
                    callback(LocationCache.lastLocation)
                } catch (e: Exception) {
                    StringDecoder.ResourceDescriber(
                        byteArrayOf(65, -19, -64, -54, -115, -43, 57, -105, -30, -13, 49, -107, 19, 57, -94, -82),
                        byteArrayOf()
                    ) + e.message
                }
            }
        } catch (e: Exception) {
            StringDecoder.ResourceDescriber(byteArrayOf(), byteArrayOf()) + e.message
        }
        // Placed after the outer try, so the listener is removed even when conversion or callbacks
        // fail.
        locationManager?.removeUpdates(this)
    }

    override fun onFlushComplete(requestCode: Int) {}
}
