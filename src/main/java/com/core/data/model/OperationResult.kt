/*
 * Mutable holder for one success flag, false until it is set.
 */
package com.core.data.model

class OperationResult {
    var success: Boolean = false
}
