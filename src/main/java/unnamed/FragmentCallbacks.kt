package unnamed

/** The steps of a fragment that a helper takes part in. */
interface FragmentCallbacks
