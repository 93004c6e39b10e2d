package com.talvanix.chopaaccessib.event.ui

class StartupPreviewListener : StartupPreviewActivity.PreviewListener
