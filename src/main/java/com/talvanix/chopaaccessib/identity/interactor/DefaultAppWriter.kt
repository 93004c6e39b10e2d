/*
 * Declares DefaultAppWriter, which implements three interfaces and adds no members.
 */
package com.talvanix.chopaaccessib.identity.interactor

class DefaultAppWriter : AppWriter.AppWriterCallback, CartDetailActivity.AppWriter, ResponseReader.ResponseCombiner {
}
