/*
 * Shows messages through one lazily created, app-wide Toast whose text each call replaces.
 */
package com.caldavio.wifi.utils

import android.content.Context
import android.widget.Toast
import com.caldavio.wifi.App

val sToast: Toast by lazy {
    Toast.makeText(App.instance.applicationContext, "", Toast.LENGTH_SHORT)
}

fun toast(msg: String, context: Context = App.instance) {
    sToast.setText(msg)
    sToast.show()
}
