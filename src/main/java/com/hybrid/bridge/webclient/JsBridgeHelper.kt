/*
 * Answers a page's call by completing its handler with the JSON object as a string.
 */
package com.hybrid.bridge.webclient

import org.json.JSONObject
import wendu.dsbridge.CompletionHandler

/** Answers a page's call with a JSON object. */
object JsBridgeHelper {
    @JvmStatic
    fun sendToJs(name: String, handler: CompletionHandler, json: JSONObject) {
        handler.complete(json.toString())
    }
}
