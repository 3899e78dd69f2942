/*
 * Draws a gauge with a 270-degree sweep. It has a tinted background arc, a white arc sized by
 * percent, 41 ticks labelled 0 to 100 on every tenth tick, a triangular pointer and a two-circle
 * hub in the middle. Setting percent calls invalidate, so the view redraws through onDraw.
 * onSizeChanged must run before drawing, because it fills mOuterRectF and records the height that
 * places the ticks. All drawing happens with the origin moved to the centre of the view.
 */
package com.caldavio.wifi.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import me.jessyan.autosize.utils.AutoSizeUtils

class DashboardView : View {
    /**
     * Set in onSizeChanged and used only to find how far the ticks sit from the centre.
     */
    private var mHeight: Int = 0
    private var mWidth: Int = 0
    var oldPercent = 0f
    var percent = 0f
        set(value) {
            field = value
            invalidate()
        }

    //仪表盘文字
    private val tikeStrArray = arrayOf("0", "25", "50", "75", "100")

    //刻度组
    private val tikeGroup = 10

    //刻度数
    private val mTikeCount = (tikeStrArray.size - 1) * tikeGroup + 1


    /**
     * Square centred on (0,0), because drawing happens after the origin is moved to the centre;
     * onSizeChanged sets its bounds.
     */
    val mOuterRectF: RectF by lazy { RectF() }

    val mInnerRectF: RectF by lazy { RectF() }

    /**
     * 弧形画笔：用于绘制背景
     */
    val paintProgressBackground: Paint by lazy { Paint() }

    /**
     * 弧形画笔：用于绘制进度条
     */
    val paintProgress: Paint by lazy { Paint() }

    //圆画笔：用于绘制中心圆
    val paintCenterCircle: Paint by lazy { Paint() }

    //圆画笔：用于绘制中心圆外圈
    val paintCenterRing: Paint by lazy { Paint() }

    //仪表盘指针画笔：用于绘制指针
    val paintPointer: Paint by lazy { Paint() }

    //仪表盘刻度画笔：用于绘制仪表盘刻度
    val paintNum: Paint by lazy { Paint() }

    //仪表盘刻度画笔：用于绘制仪表盘刻度文字
    val paintTikeStr: Paint by lazy { Paint() }

    //指针路径
    val pathPointer: Path by lazy { Path() }


    //正常情况下圆形弧度的画笔宽度
    val mStrokeWidth = AutoSizeUtils.dp2px(context, 20f)

    //起始角度
    private val START_ARC = 135f

    //弧度长度
    private val DURING_ARC = 270f

    //指针超出外圈的长度
    private val pointerOuterCirclePartLen = AutoSizeUtils.dp2px(context, 20f).toFloat()

    //长刻度线
    val tikeLenLong = 30f

    //短刻度线
    val tikeLenShort = 15f

    //最小圆内径
    private val mMinCircleRadius = AutoSizeUtils.dp2px(context, 15f)

    //最小圆外径
    private val mMinRingRadius = AutoSizeUtils.dp2px(context, 30f)

    /**
     * Every constructor only passes its arguments to View, so the field initializers and init
     * block run the same way for each.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    init {
        // Both arc paints use round caps, so each end of the arc is rounded past its nominal
        // angle.
        paintProgressBackground.isAntiAlias = true
        paintProgressBackground.strokeWidth = mStrokeWidth.toFloat()
        paintProgressBackground.style = Paint.Style.STROKE //不填充
        paintProgressBackground.strokeCap = Paint.Cap.ROUND //圆角边框
        paintProgressBackground.color = Color.parseColor("#98C2FF")

        paintProgress.isAntiAlias = true
        paintProgress.strokeWidth = mStrokeWidth.toFloat()
        paintProgress.style = Paint.Style.STROKE //不填充
        paintProgress.strokeCap = Paint.Cap.ROUND //圆角边框
        paintProgress.color = Color.WHITE

        paintCenterCircle.color = Color.WHITE
        paintCenterCircle.isAntiAlias = true
        paintCenterRing.isAntiAlias = true
        paintCenterRing.color = Color.parseColor("#40ffffff")


        paintPointer.isAntiAlias = true
        paintPointer.color = Color.parseColor("#98C2FF")

        paintNum.isAntiAlias = true
        paintNum.color = Color.WHITE
        paintNum.strokeWidth = 2f
        paintTikeStr.isAntiAlias = true
        paintTikeStr.textAlign = Paint.Align.CENTER
        paintTikeStr.color = Color.parseColor("#98C2FF")
        paintTikeStr.textSize = AutoSizeUtils.sp2px(context, 12f).toFloat()
    }

    private fun drawArc(canvas: Canvas?) {
        canvas?.run {
            translate(width / 2.toFloat(), height / 2.toFloat())

            //背景弧线
            drawArc(mOuterRectF, START_ARC, DURING_ARC, false, paintProgressBackground)

            // Clamps percent to 0..1, so the progress sweep stays between 0 and 270 degrees.
            if (percent > 1) {
                percent = 1f
            }
            if (percent <= 0) {
                percent = 0f
            }
            drawArc(mOuterRectF, START_ARC, percent * DURING_ARC, false, paintProgress)

            save()
            // Rotates by -135 degrees, so a line drawn straight up from the centre lands on the
            // arc's start angle of 135 degrees.
            rotate(-(180 - START_ARC + 90), 0f, 0f)
            // mStrokeWidth is an Int, so this is integer maths. For example, a height of 600 with
            // a stroke of 60 gives -300 + 90 = -210.
            val top = -mHeight / 2 + mStrokeWidth * 3 / 2
            // With 41 ticks, the step is 270 / 40 = 6.75 degrees.
            val scale = DURING_ARC / ((mTikeCount - 1) * 1f)
            for (i in 0 until mTikeCount) {
                save()
                rotate(i * scale, 0f, 0f)
                // Ticks 0, 10, 20, 30 and 40 are long and get the label tikeStrArray[i / 10].
                // Short ticks share the long ticks' inner end.
                if (i != 0 && i % tikeGroup != 0) {
                    drawLine(
                        0f,
                        top + tikeLenLong - tikeLenShort,
                        0f,
                        top + tikeLenLong,
                        paintNum
                    );
                } else {
                    drawLine(0f, top.toFloat(), 0f, top + tikeLenLong, paintNum);
                    //刻度文字
                    val text = tikeStrArray[i / tikeGroup]
                    val fontMetrics = paintTikeStr.fontMetricsInt
                    // The label is centred on x = 0 and drawn one font line height inward from the
                    // tick's inner end.
                    drawText(
                        text,
                        -0f,
                        top + tikeLenLong + (fontMetrics.bottom - fontMetrics.top),
                        paintTikeStr
                    );
                }
                restore()
            }
            restore()
            save()
            // The pointer path points down, at 90 degrees, so rotating it by 45 + percent * 270
            // aims it at 135 + percent * 270. For example, 0.5 gives a 180-degree rotation, which
            // points straight up.
            rotate(START_ARC + percent * DURING_ARC - 180 + 90, 0f, 0f)
            pathPointer.reset()
            // The triangle's base is mMinCircleRadius wide across the centre, and its tip reaches
            // 20dp past the hub ring.
            pathPointer.moveTo(-mMinCircleRadius / 2f, 0f)
            pathPointer.lineTo(0f, mMinRingRadius + pointerOuterCirclePartLen)
            pathPointer.lineTo(mMinCircleRadius / 2f, 0f)
            pathPointer.close()
            drawPath(pathPointer, paintPointer)
            restore()
            // The hub circles are drawn after the pointer so they cover its base.
            drawCircle(0f, 0f, mMinRingRadius.toFloat(), paintCenterRing)
            drawCircle(0f, 0f, mMinCircleRadius.toFloat(), paintCenterCircle)
        }

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawArc(canvas)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mWidth = w
        mHeight = h
        // Taking half the stroke off the radius keeps the stroke's outer edge inside the view.
        // Only the width is used.
        val outerRadius = w / 2f - paintProgressBackground.strokeWidth * 0.5f
        mOuterRectF.left = -outerRadius
        mOuterRectF.top = -outerRadius
        mOuterRectF.right = outerRadius
        mOuterRectF.bottom = outerRadius
    }
}
