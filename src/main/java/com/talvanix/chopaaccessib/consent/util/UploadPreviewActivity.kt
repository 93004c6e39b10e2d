/*
 * An empty class that only nests the member-free interface GatewayMarker.
 */
package com.talvanix.chopaaccessib.consent.util

class UploadPreviewActivity {
    interface GatewayMarker
}
