/*
 * An empty class that only nests the member-free interface ResponseCombiner.
 */
package com.talvanix.chopaaccessib.identity.interactor

class ResponseReader {
    interface ResponseCombiner
}
