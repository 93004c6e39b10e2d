/*
 * Declares a class taking a Long seed that it never stores.
 */
package com.talvanix.chopaaccessib.importer.builder

class CartTag(
  seed: Long,
)
