/*
 * A listener with no body of its own, implementing WeightedLabel and PreviewListener.
 */
package com.talvanix.chopaaccessib.event.ui

class StartupPreviewListener() : WeightedLabel, StartupPreviewActivity.PreviewListener
