package unnamed

import androidx.fragment.app.Fragment

/** A page of the main screen's tabs. */
open class ListItem : Fragment()
