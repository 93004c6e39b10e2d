package unnamed

import androidx.lifecycle.Observer
import com.z.a3.search.ListActivity

/** The track list to pick from is asked for again. */
class AdLoadObserver(private val activity: ListActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.viewModel.loadData()
    }
}
