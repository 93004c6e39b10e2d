/*
 * ARouter provider contract whose implementation can be asked to refresh content.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface AgreementProvider : IProvider {
    fun refreshContent()
}
