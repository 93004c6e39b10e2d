/*
 * An empty class that only nests the member-free interface ServiceCompanion.
 */
package com.talvanix.chopaaccessib.migration.converter

class LanguagePreviewActivity {
    interface ServiceCompanion
}
