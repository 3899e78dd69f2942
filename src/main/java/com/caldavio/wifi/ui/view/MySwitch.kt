/*
 * A Switch subclass whose only change is touch handling. Its three constructors pass straight to
 * the platform ones, so it can be built from code or from XML.
 */
package com.caldavio.wifi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.Switch

class MySwitch : Switch {


    constructor(context: Context?) : super(context) {

    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
    }

    // Touches are ignored; the checked state is only changed from code.
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        // Returning false also tells the parent that the event was not consumed.
        return false
    }
}
