/*
 * Declares an empty interface that has no members to implement.
 */
package com.talvanix.chopaaccessib.inbox.validator

interface ResourceIdFormatter
