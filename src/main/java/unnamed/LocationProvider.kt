/*
 * Contract for a location service: request a nullable coordinate pair with a timeout defaulting to
 * 60000, enable or disable, stop.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface LocationProvider : IProvider {
    /**
     * 请求定位
     */
    fun requestLocation(timeout: Int = 60 * 1000, callback: (Pair<Double, Double>?) -> Unit)

    fun setEnabled(enabled: Boolean)

    fun stop()
}
