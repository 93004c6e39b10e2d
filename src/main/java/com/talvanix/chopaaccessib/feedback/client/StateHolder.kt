/*
 * Built from a Long that is only a parameter, never stored.
 */
package com.talvanix.chopaaccessib.feedback.client

class StateHolder(
    state: Long
)
