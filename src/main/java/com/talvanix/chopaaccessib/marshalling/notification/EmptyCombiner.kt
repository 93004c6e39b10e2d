/*
 * Declares a class with no members that implements both Combiner interfaces and ResourceDescriber.
 */
package com.talvanix.chopaaccessib.marshalling.notification

class EmptyCombiner : ProfileChangeBroadcastReceiver.Combiner, SettingsListActivity.Combiner, ResourceDescriber
