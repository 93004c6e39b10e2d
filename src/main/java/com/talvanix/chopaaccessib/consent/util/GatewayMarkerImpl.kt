/*
 * Implements both this package's GatewayMarker and UploadPreviewActivity's GatewayMarker, adding
 * no members.
 */
package com.talvanix.chopaaccessib.consent.util

class GatewayMarkerImpl : GatewayMarker, UploadPreviewActivity.GatewayMarker
