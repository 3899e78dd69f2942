/*
 * Forwards each change to callback, which must be set before any change arrives. Its return value
 * is ignored.
 */
package com.caldavio.wifi.base

import androidx.lifecycle.Observer

class ObserverWrapper<T> : Observer<T> {
    lateinit var callback: (T?) -> T?

    override fun onChanged(value: T) {
        callback(value)
    }
}
