/*
 * Implementations get ARouter's init(Context) from IProvider, plus send, which takes one JSON
 * report.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider
import org.json.JSONObject

/** The ARouter service that takes the main screen's reports; true when it accepted one. */
interface ServiceProviderN : IProvider {
    fun send(report: JSONObject): Boolean
}
