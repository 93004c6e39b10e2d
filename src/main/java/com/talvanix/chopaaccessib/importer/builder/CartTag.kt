/*
 * Declares an empty marker interface, implemented here by DefaultCartTag.
 */
package com.talvanix.chopaaccessib.importer.builder

/**
 * Has no members, so implementing it adds only a type.
 */
interface CartTag
