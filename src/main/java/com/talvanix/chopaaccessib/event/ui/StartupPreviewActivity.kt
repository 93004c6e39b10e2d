/*
 * An empty class that only nests the member-free interface PreviewListener.
 */
package com.talvanix.chopaaccessib.event.ui

class StartupPreviewActivity {
    interface PreviewListener
}
