/*
 * Top-level Kotlin accessors for the default store. @file:JvmName lets Java call them as static
 * methods of KvAccess, and every one forwards to MmkvStore.
 */
@file:JvmName("KvAccess")
package unnamed

import com.tencent.mmkv.MMKV

/** The app's default key-value store, as the Kotlin counters read and write it (MmkvStore). */
val kv: MMKV
    get() = MmkvStore.kv

fun getLong(key: String): Long = MmkvStore.getLong(key)

fun getIntOr(key: String, defaultValue: Int): Int = MmkvStore.getIntOr(key, defaultValue)

fun putInt(key: String, value: Int) = MmkvStore.putInt(key, value)
