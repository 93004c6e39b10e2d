package com.talvanix.chopaaccessib.consent.util

class GatewayMarkerImpl : UploadPreviewActivity.GatewayMarker
