/*
 * Builds main-thread timer streams from Observable.interval and runs a block once on the io
 * scheduler. The count variants emit 0, 1, 2… as Int, starting immediately, and complete after i
 * ticks. None of these methods keeps its subscription.
 */
package com.caldavio.wifi.utils

import com.azhon.appupdate.utils.LogUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object RxjavaUtil {
    fun count(i: Int): Observable<Int> {
        // Ticks every 1200 ms. With i = 3 it emits 0, 1 and 2, then completes about 2.4 s after
        // subscribing.
        return Observable.interval(0, (60 * 20).toLong(), TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).map { t: Long -> t.toInt() }
            .take(i.toLong()) //设置循环次数
    }

    fun countBig(i: Int): Observable<Int> {
        // Same as count, but the ticks are 1500 ms apart.
        return Observable.interval(0, (60 * 25).toLong(), TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).map { t: Long -> t.toInt() }
            .take(i.toLong()) //设置循环次数
    }

    fun countIntervalTimeMill(i: Int, duration: Long): Observable<Int> {
        return Observable.interval(0, duration, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread()).map { t: Long -> t.toInt() }
            .take(i.toLong()) //设置循环次数
    }

    /**
     * 定时对主线程
     */
    fun intervalTimeMill(duration: Long, delay: Long = 0): Observable<Long> {
        // This stream has no take, so it never completes and the caller must dispose it to stop
        // the timer.
        return Observable.interval(delay, duration, TimeUnit.MILLISECONDS).subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun execute(block: () -> Unit) {
        Observable.create<Unit> {
            LogUtil.d(
                Thread.currentThread().name,
                "haha"
            )
            block.invoke()
        }.subscribeOn(Schedulers.io()).subscribe()
    }
}
