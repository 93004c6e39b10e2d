package unnamed

import androidx.lifecycle.Observer

class AdapterRefreshObserver(val dialog: BannerFragment) : Observer<String?> {

    override fun onChanged(value: String?) {
        dialog.adapter?.notifyDataSetChanged()
    }
}
