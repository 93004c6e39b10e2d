/*
 * Declares a class implementing MigrationMerger.Marker and Marker, adding no members.
 */
package com.talvanix.chopaaccessib.attribution.store

class MarkerImpl : MigrationMerger.Marker, Marker { }
