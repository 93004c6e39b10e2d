/*
 * An immutable pair of an integer weight and a label, with data-class equality and copy.
 */
package com.talvanix.chopaaccessib.inbox.validator

data class ImportCollectorLabel(val weight: Int, val label: String)
