package com.talvanix.chopaaccessib.location

interface WeightedLabel
