package com.talvanix.chopaaccessib.marshalling.notification

class EmptyCombiner : SettingsListActivity.Combiner
