/*
 * Implements both CartTag and AccessorMarker, and adds no members.
 */
package com.talvanix.chopaaccessib.importer.builder

class DefaultCartTag : CartTag, AccessorMarker
