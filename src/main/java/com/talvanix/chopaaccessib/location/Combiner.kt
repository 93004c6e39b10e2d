package com.talvanix.chopaaccessib.location

import kotlin.jvm.internal.DefaultConstructorMarker

class Combiner(marker: DefaultConstructorMarker?)
