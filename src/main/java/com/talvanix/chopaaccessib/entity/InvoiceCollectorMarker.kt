/*
 * Declares a member-less interface that classes can implement to be tagged.
 */
package com.talvanix.chopaaccessib.entity

interface InvoiceCollectorMarker
