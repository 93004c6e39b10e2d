/*
 * Declares an empty class built from a Long tag.
 */
package com.talvanix.chopaaccessib.converter.workspace

class CredentialState(tag: Long)
