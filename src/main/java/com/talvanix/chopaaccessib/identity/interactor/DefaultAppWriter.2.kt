package com.talvanix.chopaaccessib.identity.interactor

class DefaultAppWriter : CartDetailActivity.AppWriter
