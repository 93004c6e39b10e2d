package com.talvanix.chopaaccessib.adapter

class CalendarMatchImpl : ImportActivity.Marker
