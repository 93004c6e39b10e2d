/*
 * An empty class that only nests the member-free interface Callback.
 */
package com.talvanix.chopaaccessib.adapter.tracking

class TrackingDetailsListActivity {
    interface Callback
}
