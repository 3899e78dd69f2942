/*
 * Shows one day tile made of a background image and a money label, both read from the DayView XML
 * attributes at construction. Setting dayType or dayMoney later updates the inflated layout
 * straight away.
 */
package com.caldavio.wifi.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.caldavio.wifi.R

class DayView : FrameLayout {

    /**
     * The first access, from setBg or setText, inflates view_day into this frame. Because a root
     * is passed, the result is this view, so the findViewById calls search the inflated children.
     */
    private val view by lazy {
        inflate(
            context,
            R.layout.view_day,
            this
        )
    }

    var dayType = 0
        set(value) {
            field = value
            setBg()
        }

    var dayMoney = ""
        set(value) {
            field = value
            setText()
        }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initData(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initData(attrs)
    }


    private fun initData(attrs: AttributeSet?) {
        // Missing attributes fall back to type 0 and an empty money string. The array is recycled
        // once both are read.
        val array = context.obtainStyledAttributes(attrs, R.styleable.DayView)
        dayType = array.getInt(R.styleable.DayView_type, 0)
        dayMoney = array.getString(R.styleable.DayView_money) ?: ""
        array.recycle()
    }

    private fun setBg() {
        // Types 0 and 1 share ic_day1, and 2 to 7 map to their own images. Any other value, such
        // as 9, keeps the ic_day1 default.
        var resId: Int = R.mipmap.ic_day1
        when (dayType) {
            0 -> resId = R.mipmap.ic_day1
            1 -> resId = R.mipmap.ic_day1
            2 -> resId = R.mipmap.ic_day2
            3 -> resId = R.mipmap.ic_day3
            4 -> resId = R.mipmap.ic_day4
            5 -> resId = R.mipmap.ic_day5
            6 -> resId = R.mipmap.ic_day6
            7 -> resId = R.mipmap.ic_day7
        }
        view.findViewById<ImageView>(R.id.iv_bg)?.setImageResource(resId)
    }

    private fun setText() {
        view.findViewById<TextView>(R.id.tv_money)?.text = dayMoney
    }

}
