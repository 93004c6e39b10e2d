package com.talvanix.chopaaccessib.identity.interactor

class DefaultAppWriter : ResponseReader.ResponseCombiner {
}
