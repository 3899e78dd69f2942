package com.caldavio.wifi.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle callbacks with empty defaults, so implementors override only what they need and may
 * call super.
 */
interface BaseLifecycleObserver : DefaultLifecycleObserver {

    /**
     * Extra hook outside the DefaultLifecycleObserver callbacks; its owner may be null.
     */
    fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event) {}

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    override fun onResume(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
