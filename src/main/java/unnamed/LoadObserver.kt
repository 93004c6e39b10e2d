package unnamed

import androidx.lifecycle.Observer

/** The home page's tracks are asked for again. */
class LoadObserver(private val fragment: BannerFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        fragment.viewModel.loadData()
    }
}
