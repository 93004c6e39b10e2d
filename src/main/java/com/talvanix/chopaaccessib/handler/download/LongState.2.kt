package com.talvanix.chopaaccessib.handler.download

class LongState(
    state: Long
)
