package com.talvanix.chopaaccessib.logging.component

import kotlin.jvm.internal.DefaultConstructorMarker

class CertificateBadgeCompanion(marker: DefaultConstructorMarker?)
