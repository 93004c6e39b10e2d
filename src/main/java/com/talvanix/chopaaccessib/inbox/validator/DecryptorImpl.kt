/*
 * Declares a class with no body that implements DecryptorContract and two further interfaces.
 */
package com.talvanix.chopaaccessib.inbox.validator

class DecryptorImpl : DecryptorContract, UploadDeduplicator.DeduplicationListener, ResourceIdFormatter
