/*
 * Declares an empty marker interface with no members.
 */
package com.talvanix.chopaaccessib.handler.download

interface PaymentListMarker
