/*
 * An empty class nesting only an empty Combiner, distinct from other Combiners.
 */
package com.talvanix.chopaaccessib.marshalling.notification

class SettingsListActivity {
    interface Combiner
}
