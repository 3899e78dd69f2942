/*
 * Application base that holds one ViewModelStore for the whole app, so ViewModels with the
 * application as owner live as long as the process. It installs MultiDex right after the base
 * context attaches.
 */
package com.caldavio.wifi.base

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.multidex.MultiDex
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
open class BaseApplication : Hilt_BaseApplication(), ViewModelStoreOwner {

    private val mAppViewModelStore: ViewModelStore by lazy {
        ViewModelStore()
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore
}
