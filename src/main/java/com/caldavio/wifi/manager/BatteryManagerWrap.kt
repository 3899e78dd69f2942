/*
 * Tracks battery state from system broadcasts along with a daily charge-time counter, and
 * publishes both through one shared BatteryBean on liveData. The first access to the object runs
 * init, which restores the counter from KvUtil and builds the receiver. The counter is reset when
 * the stored date key no longer matches TimeUtil.getCurrentTime(). After register(), each
 * broadcast rewrites the bean. While the status is charging or full, a 5-second RxJava interval
 * adds to the counter, saves it and republishes. Callers can subtract from the counter with
 * refreshForMinusValue, and unRegister stops both the interval and the receiver.
 */
package com.caldavio.wifi.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

import androidx.lifecycle.MutableLiveData

import com.caldavio.common.utils.logTest
import com.caldavio.wifi.App
import com.caldavio.wifi.utils.CommonUtil
import com.caldavio.wifi.utils.KvUtil
import com.caldavio.wifi.utils.RxjavaUtil
import com.caldavio.wifi.utils.TimeUtil

import io.reactivex.rxjava3.disposables.Disposable

object BatteryManagerWrap {
    private val context by lazy {
        App.instance
    }
    /**
     * Handle of the charging interval; null means none is running, which the receiver checks
     * before starting one.
     */
    var disposable: Disposable? = null
    private var batteryValue = DEFAULT_BATTERY_VALUE//剩余充电时间
    /**
     * Start and daily reset value of the counter, read as seconds by getLeftTimeStr, so 2000 shows
     * as 00:33:20.
     */
    const val DEFAULT_BATTERY_VALUE = 2000
    /**
     * Every update mutates this one instance and reposts it, so observers keep receiving the same
     * reference.
     */
    val batteryBean = BatteryBean(
        "", "", false,
        true, "", "", "",
        0, ""
    )
    val liveData: MutableLiveData<BatteryBean> = MutableLiveData()
    private var batteryReceiver: BroadcastReceiver? = null

    init {
        //怕充电时间遗失
        initBatteryValue()

        // Built here, but it only gets broadcasts after register() hands it to the context.
        batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                try {
                    var action: String?
                    val temp = intent.getIntExtra("temperature", 0)
                    // Divided by ten, so an extra of 325 becomes 32.5°C.
                    batteryBean.temp = (temp / 10.0).toString() + "°C"
                    action = intent.action
                    if (Intent.ACTION_BATTERY_CHANGED == action) {
                        val level = intent.getIntExtra("level", 0)
                        val maxValue = intent.getIntExtra("scale", 100)
                        // Integer percentage: level 45 of scale 50 gives 90; a scale of 0 throws,
                        // and the catch drops the whole update.
                        var value: Int = level * 100 / maxValue
                        batteryBean.power = "$value%"
                        batteryBean.daijiTime = CommonUtil.getDaijiTime(value)
                    }
                    val status = intent.getIntExtra("status", -1)
                    //是否在充电
                    batteryBean.isCharging = status == BatteryManager.BATTERY_STATUS_FULL ||
                            status == BatteryManager.BATTERY_STATUS_CHARGING

                    // Broadcasts repeat, so the null check keeps a single interval; full status
                    // counts as charging, so counting continues at 100%.
                    if (batteryBean.isCharging) {
                        if (disposable == null) {
                            disposable = RxjavaUtil.intervalTimeMill(1000 * 5, 1000 * 5)
                                .subscribe({
                                    // Adds 5 per 5-second tick, keeping the counter in seconds,
                                    // then saves and republishes it.
                                    setBatteryValue(batteryValue + 5)
                                    logTest("update batteryValue=$batteryValue")
                                    updateBatteryValue()
                                })
                        }
                    } else {
                        // Clearing the handle here lets the next charging broadcast start a fresh
                        // interval.
                        dispose()
                    }
                    // Only BATTERY_HEALTH_GOOD yields true; a missing extra defaults to 0 and
                    // reads as not good.
                    val isGood: Boolean = when (intent.getIntExtra("health", 0)) {
                        BatteryManager.BATTERY_HEALTH_GOOD -> {
                            true
                        }
                        else -> {
                            false
                        }
                    }
                    batteryBean.isHealthGood = isGood
                    //电压
                    val voltage = intent.getIntExtra("voltage", 0)
                    batteryBean.voltage = voltage.toString()
                    //电池类型
                    val technology = intent.getStringExtra("technology")
                    batteryBean.technology = technology ?: ""

                    // Reached only if nothing above threw; otherwise fields already changed stay
                    // unpublished.
                    liveData.value = batteryBean
                } catch (e: Exception) {
                }
            }
        }
    }


    private fun dispose() {
        if (disposable == null) {
            return
        }
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

    /**
     * 格式化剩余充电时间
     */
    private fun getLeftTimeStr(): String {
        // Clamped to 0..86400, e.g. 3725 splits into 1 h, 2 min, 5 s and formats as 01:02:05.
        var leftTimerSeconds: Int = batteryValue

        if (leftTimerSeconds < 0) {
            leftTimerSeconds = 0
        }
        if (leftTimerSeconds > 86400) {
            leftTimerSeconds = 86400
        }
        val second = leftTimerSeconds % 60
        val totalMinutes = leftTimerSeconds / 60
        val minute = totalMinutes % 60
        val hour = totalMinutes / 60 % 24
        var hourStr = "00"
        var minStr = "00"
        var secondStr = "00"
        // Each branch pads to two digits: above 9 as is, 1 to 9 with a leading zero, 0 as 00.
        hourStr = when {
            hour > 9 -> {
                hour.toString()
            }
            hour > 0 -> {
                "0$hour"
            }
            else -> {
                "00"
            }
        }

        minStr = when {
            minute > 9 -> {
                minute.toString()
            }
            minute > 0 -> {
                "0$minute"
            }
            else -> {
                "00"
            }
        }
        secondStr = when {
            second > 9 -> {
                second.toString()
            }
            second > 0 -> {
                "0$second"
            }
            else -> {
                "00"
            }
        }

        return "$hourStr:$minStr:$secondStr"
    }

    private fun initBatteryValue() {
        var dayTimeDate = KvUtil.decodeString("key_day_time_date")
        var currentTime = TimeUtil.getCurrentTime()
        // A differing stored date discards the saved counter; otherwise it is restored, defaulting
        // to 2000.
        if (dayTimeDate != currentTime) {
            //日期变更，重置充电时间
            KvUtil.encodeString("key_day_time_date", currentTime)
            KvUtil.encodeInt("key_battery_value", DEFAULT_BATTERY_VALUE)
            setBatteryValue(DEFAULT_BATTERY_VALUE)
        } else {
            setBatteryValue(KvUtil.decodeInt("key_battery_value", DEFAULT_BATTERY_VALUE))
        }

        // Runs during init, so liveData holds the restored counter before any broadcast.
        batteryBean.batteryValue = batteryValue
        batteryBean.sumChargingTimeFormat = getLeftTimeStr()
        liveData.value = batteryBean
    }


    private fun registerListener() {
        val batteryStatusFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_BATTERY_CHANGED is sticky, so onReceive runs right away with the current state.
        context.registerReceiver(batteryReceiver, batteryStatusFilter)
    }

    fun setBatteryValue(value: Int) {
        synchronized(BatteryManagerWrap::class) {
            batteryValue = value
        }
    }

    fun updateBatteryValue() {
        var dayTimeDate = KvUtil.decodeString("key_day_time_date")
        var currentTime = TimeUtil.getCurrentTime()
        // Same check as initBatteryValue, so a tick that lands on a new date resets to 2000 and
        // drops its increment.
        if (dayTimeDate != currentTime) {
            //日期变更，重置充电时间
            KvUtil.encodeString("key_day_time_date", currentTime)
            KvUtil.encodeInt("key_battery_value", DEFAULT_BATTERY_VALUE)
            setBatteryValue(DEFAULT_BATTERY_VALUE)
        } else {
            // Saves the current counter under the unchanged date so it survives a restart.
            KvUtil.encodeString("key_day_time_date", dayTimeDate)
            KvUtil.encodeInt("key_battery_value", batteryValue)
        }
        batteryBean.batteryValue = batteryValue
        batteryBean.sumChargingTimeFormat = getLeftTimeStr()
        liveData.value = batteryBean
    }

    fun getBatteryValue(): Int {
        return batteryValue
    }

    fun refreshForMinusValue(value: Int) {
        // The stored counter can fall below zero; only the display is clamped, so -10 shows as
        // 00:00:00.
        setBatteryValue(batteryValue - value)
        updateBatteryValue()
    }

    fun register() {
        registerListener()
    }

    fun unRegister() {
        // The charging timer stops with the receiver; a later register gets the sticky broadcast again.
        dispose()
        context?.let {
            try {
                batteryReceiver?.let {
                    // unregisterReceiver throws when the receiver isn't registered, e.g.
                    // unRegister before register; the catch absorbs it.
                    context.unregisterReceiver(it)
                }
            } catch (e: Exception) {
            }
        }
    }
}
