/*
 * Declares a single interface that has no members at all.
 */
package com.talvanix.chopaaccessib.adapter.tracking

interface SearchNotifierListener
