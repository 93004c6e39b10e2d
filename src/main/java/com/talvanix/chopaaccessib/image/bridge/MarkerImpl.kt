/*
 * Declares a class that adds nothing beyond the ResourceNames interface.
 */
package com.talvanix.chopaaccessib.image.bridge

class MarkerImpl : ResourceNames
