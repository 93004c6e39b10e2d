package com.talvanix.chopaaccessib.feedback.client

import kotlin.jvm.internal.DefaultConstructorMarker

class ResourceNames(marker: DefaultConstructorMarker?)
