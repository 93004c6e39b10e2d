/*
 * Declares an empty class whose only constructor takes a nullable DefaultConstructorMarker.
 */
package com.talvanix.chopaaccessib.auditor.importer

import kotlin.jvm.internal.DefaultConstructorMarker

class WeightedLabel(marker: DefaultConstructorMarker?)
