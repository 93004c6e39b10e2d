package com.talvanix.chopaaccessib.marshalling.notification

interface ResourceDescriber {

}
