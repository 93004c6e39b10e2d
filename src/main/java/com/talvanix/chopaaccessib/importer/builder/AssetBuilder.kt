/*
 * Declares an empty class whose companion object has no members.
 */
package com.talvanix.chopaaccessib.importer.builder

class AssetBuilder {
    companion object
}
