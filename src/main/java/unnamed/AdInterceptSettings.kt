/*
 * Serializable holder for the intercept switch and per-position config list.
 */
package unnamed

import java.io.Serializable

class AdInterceptSettings: Serializable {

    /**
     * 开关
     */
    var switchStatus: Boolean = false

    var adInterceptConfigs: List<AdPosition2>? = null

}
