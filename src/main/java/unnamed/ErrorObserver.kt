/*
 * Shows each non-empty error message from the observed value as a short toast; null or empty
 * values show nothing.
 */
package unnamed

import android.widget.Toast
import androidx.lifecycle.Observer
import com.z.a3.search.SearchActivity2

class ErrorObserver(private val activity: SearchActivity2) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (!value.isNullOrEmpty()) Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}
