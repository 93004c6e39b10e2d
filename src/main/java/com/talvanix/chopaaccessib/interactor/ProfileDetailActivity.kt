/*
 * An empty class nesting only an empty Combiner, distinct from other Combiners.
 */
package com.talvanix.chopaaccessib.interactor

class ProfileDetailActivity {
    interface Combiner
}
