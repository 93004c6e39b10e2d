package com.talvanix.chopaaccessib.entity

object ResourceDescriber {
}
