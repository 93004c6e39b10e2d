/*
 * Declares a bodiless class implementing BookmarkComposer.WeightedLabel and
 * LanguagePreviewActivity.ServiceCompanion.
 */
package com.talvanix.chopaaccessib.migration.converter

class InterpolatorHasher : BookmarkComposer.WeightedLabel, LanguagePreviewActivity.ServiceCompanion
