package unnamed

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * Creates, sets up and releases a view binding of type [VB].
 */
interface BindingFragmentHelper<VB : ViewBinding?> :
    FragmentCallbacks {
    fun bind(activity: ActivityViewHelper): VB

    fun onViewCreated(binding: VB, savedInstanceState: Bundle?)

    fun onDestroyBinding(binding: VB)
}
