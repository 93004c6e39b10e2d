/*
 * Implements the nested CollectionTag interface, and adds no members.
 */
package com.talvanix.chopaaccessib.importer.builder

class DefaultCollectionTag : CollectionListActivity.CollectionTag
