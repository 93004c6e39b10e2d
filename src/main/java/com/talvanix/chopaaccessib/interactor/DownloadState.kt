/*
 * Takes a state value in its constructor without keeping it as a property.
 */
package com.talvanix.chopaaccessib.interactor

class DownloadState(state: Long)
