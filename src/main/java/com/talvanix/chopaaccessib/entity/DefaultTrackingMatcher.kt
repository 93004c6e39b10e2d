package com.talvanix.chopaaccessib.entity

class DefaultTrackingMatcher : TrackingMatcher.Strategy
