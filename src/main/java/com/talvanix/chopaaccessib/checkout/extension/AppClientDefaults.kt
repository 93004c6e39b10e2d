package com.talvanix.chopaaccessib.checkout.extension

class AppClientDefaults : AppClient.Contract
