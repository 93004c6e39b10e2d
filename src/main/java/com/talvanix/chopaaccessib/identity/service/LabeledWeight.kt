package com.talvanix.chopaaccessib.identity.service

class LabeledWeight(state: Long)
