package com.talvanix.chopaaccessib.attribution.store

class MarkerImpl : Marker
