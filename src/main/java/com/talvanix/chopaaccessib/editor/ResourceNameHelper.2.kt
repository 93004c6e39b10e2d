package com.talvanix.chopaaccessib.editor

interface ResourceNameHelper
