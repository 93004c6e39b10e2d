package com.talvanix.chopaaccessib.adapter.tracking

public object ResourceName
