/*
 * A floating view that bobs up and down forever and can lock itself behind a countdown.
 * Construction reads a required background and an optional disabled background from XML, then
 * starts the animation. setLeftTime clamps the seconds and registers the view with a lifecycle
 * owner. For a positive time it disables the view, shows the disabled image and updates an mm:ss
 * label on the main thread each second. When the countdown completes, it restores the enabled text
 * and image. onDestroy cancels the animation and disposes the countdown.
 */
package com.caldavio.wifi.ui.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.CycleInterpolator
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.caldavio.wifi.R
import com.caldavio.wifi.base.BaseLifecycleObserver
import com.caldavio.wifi.databinding.ViewWaveFloatBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class WaveFloatView : RelativeLayout, BaseLifecycleObserver {
    companion object {
        /**
         * This is 3599 seconds, the largest value the mm:ss label can show (59:59), so the minute
         * never wraps.
         */
        const val MAX_LEFT_TIME = 59 * 60 + 59
        /**
         * The peak translationY offset, in pixels, of the bobbing animation.
         */
        const val WAVEMAXSIZE = 20
    }

    private var lifecycleOwner: LifecycleOwner? = null
    var mDisposable: Disposable? = null
    private var leftTime = 0
    private var enableText = ""
    private var enableDrawable: Drawable? = null
    private var diableDrawable: Drawable? = null
    /**
     * The binding is inflated and attached to this view on first use, which happens in initData.
     */
    private val binding by lazy { ViewWaveFloatBinding.inflate(LayoutInflater.from(context), this, true) }
    private val transAnim: ObjectAnimator by lazy {
        // CycleInterpolator(1f) maps progress t to sin(2πt), so over each 3000 ms cycle the offset
        // goes 0, +20, 0, −20 and back to 0.
        ObjectAnimator.ofFloat(this, "translationY", 0f, WAVEMAXSIZE.toFloat()).apply {
            duration = 3000
            interpolator = CycleInterpolator(1f)
            repeatCount = ValueAnimator.INFINITE
        }
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initData(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initData(attrs)
    }

    private fun destoryTimer() {
        // Disposes only a live subscription, so it can be called repeatedly or before any timer
        // exists.
        if (mDisposable != null && mDisposable?.isDisposed?.not() == true) {
            mDisposable?.dispose()
        }
    }

    private fun getLeftTimeStr(): String {
        when {
            leftTime < 0 -> {
                leftTime = 0
            }
            leftTime > MAX_LEFT_TIME -> {
                leftTime = MAX_LEFT_TIME
            }
        }
        // For example, leftTime 125 gives second 5 and minute 2, which prints as "02:05".
        val second = leftTime % 60
        val minute = leftTime / 60 % 60
        val minuteStr = when {
            minute > 9 -> "$minute"
            minute > 0 -> "0$minute"
            else -> "00"
        }
        val secondStr = when {
            second > 9 -> "$second"
            second > 0 -> "0$second"
            else -> "00"
        }
        return "$minuteStr:$secondStr"
    }

    private fun initData(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WaveFloatView).apply {
            binding.ivBg.apply {
                val bg = getDrawable(R.styleable.WaveFloatView_bgDrawable)
                enableDrawable = bg
                // enableDrawable is assigned before this check, but a missing bgDrawable attribute
                // aborts construction with an IllegalStateException.
                bg ?: throw IllegalStateException("必须设置背景图片")
                setImageDrawable(bg)
            }
            diableDrawable = getDrawable(R.styleable.WaveFloatView_disableBgDrawable)
            recycle()
        }
        startAnim()
    }

    private fun startAnim() {
        // Cancelling first makes every call restart the cycle from its beginning.
        transAnim.cancel()
        transAnim.start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event) {
        super.onAny(owner, event)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    /**
     * Ends both ongoing activities, the infinite animation and the countdown subscription.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        transAnim.cancel()
        destoryTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    fun setLeftTime(enableText: String, leftTime: Int, lifecycleOwner: LifecycleOwner) {
        this.enableText = enableText
        this.leftTime = leftTime
        // The value is clamped into 0..3599, so 5000 becomes 3599 and −5 becomes 0.
        when {
            leftTime < 0 -> {
                this.leftTime = 0
            }
            leftTime > MAX_LEFT_TIME -> {
                this.leftTime = MAX_LEFT_TIME
            }
        }
        this.lifecycleOwner = lifecycleOwner
        lifecycleOwner.lifecycle.addObserver(this)
        if (this.leftTime > 0) {
            destoryTimer()
            val ivBg = binding.ivBg
            isEnabled = false
            if (diableDrawable != null) {
                ivBg.setImageDrawable(diableDrawable)
            } else {
                ivBg.setImageResource(R.mipmap.ic_home_red_packet_disable)
            }
            // The timer emits leftTime + 1 ticks, the first one immediately and then one per
            // second. For leftTime 3, the four ticks show 00:02, 00:01, 00:00, 00:00, and then the
            // completion runs.
            mDisposable = Flowable.intervalRange(0, this.leftTime + 1L, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // On the last tick leftTime drops below 0, and getLeftTimeStr clamps it back
                    // to 0.
                    this.leftTime--
                    binding.tvDesc.text = getLeftTimeStr()
                }
                .doOnComplete {
                    // The enabled image falls back to a bundled resource only if enableDrawable is
                    // null.
                    isEnabled = true
                    binding.tvDesc.text = enableText
                    if (enableDrawable != null) {
                        ivBg.setImageDrawable(enableDrawable)
                    } else {
                        ivBg.setImageResource(R.mipmap.ic_home_red_packet_enable)
                    }
                }.subscribe()
        } else {
            // A running countdown is cancelled and the view is enabled at once.
            destoryTimer()
            isEnabled = true
            binding.tvDesc.text = enableText
            binding.ivBg.setImageDrawable(enableDrawable)
        }
    }
}
