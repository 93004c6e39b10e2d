/*
 * Declares a class that implements VideoHandler.Listener2 and adds no members of its own.
 */
package com.talvanix.chopaaccessib.checkout.extension

class VideoHandlerStub : VideoHandler.Listener2
