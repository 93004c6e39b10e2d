package com.talvanix.chopaaccessib.location

class AccountObserverDefault : ContentListActivity.ContentListCallback
