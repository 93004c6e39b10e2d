package com.talvanix.chopaaccessib.identity
