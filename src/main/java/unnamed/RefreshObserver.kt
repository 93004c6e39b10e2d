/*
 * Reloads the WebPageHandler on every change of the observed string, without using the new value.
 */
package unnamed

import androidx.lifecycle.Observer
import com.m1.d.WebPageHandler

class RefreshObserver(val owner: WebPageHandler) : Observer<String?> {

    override fun onChanged(p0: String?) {
        owner.apply {
            reload()
        }
    }

}
