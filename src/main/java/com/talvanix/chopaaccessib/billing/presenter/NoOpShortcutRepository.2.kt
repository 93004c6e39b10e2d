package com.talvanix.chopaaccessib.billing.presenter

class NoOpShortcutRepository : ShortcutRepository.ShortcutItem
