package com.talvanix.chopaaccessib.migration.converter

class InterpolatorHasher : LanguagePreviewActivity.ServiceCompanion
