/*
 * Formats dates, counts down to the end of the day and estimates step counts weighted by hour of
 * day. The step estimates share per-hour weights from rateCount or rateCount2, and summing weights
 * up to an hour gives the share of the day's activity already done. dateFormat and mCalendar are
 * shared, unsynchronized state. mCalendar is captured once when the object loads, so getTime with
 * time 0 formats that load time, not the current time.
 */
package com.caldavio.wifi.utils

import android.annotation.SuppressLint
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlin.math.abs
import kotlin.math.roundToInt

object TimeUtil {
    private val mCalendar = Calendar.getInstance()
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd")

    fun getCurrentTime(@SuppressLint("SimpleDateFormat") format: SimpleDateFormat = dateFormat): String {
        return format.format(System.currentTimeMillis())
    }

    /**
     * 距离当天23:59:59剩余的秒数
     */
    fun getLeftTime(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 23
        calendar[Calendar.MINUTE] = 59
        calendar[Calendar.SECOND] = 59
        val now = System.currentTimeMillis()
        // At 23:00:00 this yields 3599. Milliseconds are not reset, and integer division truncates
        // toward zero.
        return (calendar.timeInMillis - now) / 1000
    }

    /**
     * 将秒数格式化为 HH:mm:ss，负数返回空串
     */
    fun getLeftTimeStr(second: Int): String {
        if (second < 0) {
            return ""
        }
        val sec = second % 60
        val totalMinutes = second / 60
        val min = totalMinutes % 60
        // Hours wrap modulo 24, so 90000 seconds (25 h) formats as 01:00:00.
        val hour = totalMinutes / 60 % 24
        // Each part is zero-padded to two digits, so 3725 s gives 01:02:05.
        val hourStr = if (hour > 9) hour.toString() else if (hour > 0) "0$hour" else "00"
        val minStr = if (min > 9) min.toString() else if (min > 0) "0$min" else "00"
        val secStr = if (sec > 9) sec.toString() else if (sec > 0) "0$sec" else "00"
        return "$hourStr:$minStr:$secStr"
    }

    private fun getTimeHour(time: Long): Int {
        return Date(time).hours
    }

    /**
     * 根据时间查询stepCount
     */
    fun getStepCount(end: Long, start: Long, baseStep: Int): Int {
        var result = 0
        val currentHour = getTimeHour(end)
        val firstHour = getTimeHour(start)
        // Any start before 06:00 yields 0 regardless of the other arguments.
        if (firstHour < 6) {
            return 0
        }
        // 往前一天的步数
        var hisStep = 0
        // 往前多少天
        val pastDays = daysBetween(getTime(dateFormat, end), getTime(dateFormat, start))
        // 往前N天的步数
        if (pastDays > 0) {
            // Each full day strictly between start and end adds 100 weight units. For example,
            // start Monday and end Wednesday gives pastDays 2, which adds 100 for Tuesday.
            hisStep = (pastDays - 1) * 100 // 每一天总量为100
        }
        var hisRate = 0
        // 0点到起始小时的步数比例
        for (i in 0..firstHour) {
            hisRate += rateCount(i)
        }
        // 结束小时到23点的步数比例，计入历史份额
        for (i in currentHour..23) {
            hisStep += rateCount(i)
        }
        // baseStep is split by the weight done before start against the total weight. Example:
        // start 06:xx and end 23:xx on the same day give hisRate = 6 + 2 = 8 and hisStep = 1, so
        // baseStep 900 gives 900 * 8 / 9 = 800, truncated by integer division.
        result = baseStep * hisRate / (hisStep + hisRate)
        return result
    }

    /**
     * time为0时格式化mCalendar的时间，否则格式化time
     */
    fun getTime(@SuppressLint("SimpleDateFormat") format: SimpleDateFormat, time: Long = 0): String {
        return if (time == 0L) {
            format.format(mCalendar.time)
        } else {
            format.format(Date(time))
        }
    }

    /**
     * 计算两个日期之间相隔的天数
     */
    @Throws(ParseException::class)
    private fun daysBetween(date1: String, date2: String): Int {
        // Both strings parse to local midnight; rounding keeps a daylight-saving hour from dropping a
        // day, and abs makes argument order irrelevant.
        val time1 = dateFormat.parse(date1).time
        val time2 = dateFormat.parse(date2).time
        return (abs(time2 - time1) / (1000.0 * 3600 * 24)).roundToInt()
    }

    /**
     * 按小时返回步数比例分值
     *
     * @param time 小时
     * @return 比例分值
     */
    private fun rateCount(time: Int): Int {
        // Hours 9, 13 and 19 carry the peak weight of 9. Unlisted hours, including 0–5 and 23,
        // weigh 1.
        return when (time) {
            7, 12, 21 -> 6
            6, 16, 22 -> 2
            11, 15 -> 3
            10, 17 -> 4
            14 -> 5
            9, 13, 19 -> 9
            8, 18 -> 8
            20 -> 7
            else -> 1
        }
    }


    /**
     * 按当前小时累计比例分值计算步数
     */
    fun getStepCount(): Int {
        var result = 0
        val format: SimpleDateFormat = SimpleDateFormat("HH")
        val hour = Date().run {
            format.format(this)
        }.toInt()
        var count = 0
        for (i in 0..hour) {
            count += rateCount2(i)
        }
        // Each weight unit counts as 50 steps. At 06:xx, hours 0–5 contribute 6 and hour 6
        // contributes 7, so the result is 13 × 50 = 650.
        result = 50 * count
        return result
    }

    private fun rateCount2(time: Int): Int {
        return when (time) {
            6, 9, 20 -> 7
            7, 8, 19, 21 -> 8
            10, 12 -> 5
            11, 13 -> 4
            14, 15, 17 -> 3
            16, 22 -> 2
            18 -> 9
            else -> 1
        }
    }
}
