package com.talvanix.chopaaccessib.location

class AccountObserverDefault : WeightedLabel
