package com.talvanix.chopaaccessib.catalog.evaluator

/** Marker interface without members. */
public interface LabeledWeight
