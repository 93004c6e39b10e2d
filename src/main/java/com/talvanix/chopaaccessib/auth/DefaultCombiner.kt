package com.talvanix.chopaaccessib.auth

class DefaultCombiner : MediaActivity.XorShiftRandom
