/*
 * Typed get and put helpers for strings, booleans and ints over one key-value store, each read
 * falling back to the caller's default when the key is absent.
 */
package com.caldavio.wifi.utils

import com.tencent.mmkv.MMKV

/**
 * Key-value store over MMKV's default instance; MMKV.initialize must have run first (App.onCreate).
 */
object KvUtil {
    /**
     * Looked up on every access rather than held in a field.
     */
    private val kv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * A null from the store also becomes def, so callers never receive null.
     */
    fun decodeString(key: String, def: String = ""): String = kv.decodeString(key, def) ?: def

    fun encodeString(key: String, value: String) {
        kv.encode(key, value)
    }

    fun decodeBoolean(key: String, def: Boolean): Boolean = kv.decodeBool(key, def)

    fun encodeBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    fun decodeInt(key: String, def: Int): Int = kv.decodeInt(key, def)

    fun encodeInt(key: String, value: Int) {
        kv.encode(key, value)
    }
}
