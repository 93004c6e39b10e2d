/*
 * Declares an empty marker interface; implementing it adds no members or behavior.
 */
package com.talvanix.chopaaccessib.background.location

interface SessionComposerMarker
