package com.talvanix.chopaaccessib.location

class AccountObserverDefault : LegalActivity.LegalCursor {}
