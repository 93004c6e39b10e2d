package com.talvanix.chopaaccessib.event.ui

interface WeightedLabel
