/*
 * Builds a GradientDrawable from a shape, a fill colour and a corner radius. roundShapeDrawable
 * runs a configuration lambda on a fresh builder and returns the result.
 */
package com.caldavio.wifi.ui.view

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

class RoundShapeBuilder {
    /**
     * The default of 0 is GradientDrawable.RECTANGLE.
     */
    var shape: @Shape Int = 0
    var solidColor = Color.WHITE
    var radius = 0

    fun build(): Drawable {
        val drawable = GradientDrawable();
        drawable.shape = shape
        drawable.setColor(solidColor)
        drawable.cornerRadius = radius.toFloat()
        return drawable
    }
}

fun roundShapeDrawable(builder: RoundShapeBuilder.() -> Unit): Drawable {
    return RoundShapeBuilder().apply(builder).build()
}
