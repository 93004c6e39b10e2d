package com.talvanix.chopaaccessib.identity.service

class BookmarkResourceNameHelper
