/*
 * Declares an empty listener type with no members to implement.
 */
package com.talvanix.chopaaccessib.interactor

interface DeviceListener
