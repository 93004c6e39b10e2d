/*
 * Refreshes the dialog's adapter on any observed change; the value itself is ignored.
 */
package unnamed

import androidx.lifecycle.Observer

class AdapterRefreshObserver(val dialog: BannerFragment) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        dialog.adapter?.notifyDataSetChanged()
    }
}
