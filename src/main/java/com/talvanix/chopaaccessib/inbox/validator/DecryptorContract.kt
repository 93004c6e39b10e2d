/*
 * Declares a marker interface with no members for classes to implement.
 */
package com.talvanix.chopaaccessib.inbox.validator

interface DecryptorContract
