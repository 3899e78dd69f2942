/*
 * Runs a Wi-Fi speed test screen. Pressing start calls testNetSpeed, which repeatedly measures
 * latency with a ping on the IO dispatcher and runs a download through NetSpeedTestManager whose
 * progress callbacks produce the download and upload figures. Results pass through three
 * MutableLiveData fields that initData observes to fill the number views and the dashboard. The
 * shared isAnimFinsh flag controls everything: the start click clears it, a timed coroutine sets
 * it after eight seconds of staged prompts, and once it is set the ping loop exits, progress
 * values stop posting and finished downloads are not restarted.
 */
package com.caldavio.wifi.ui.fragment

import com.caldavio.wifi.base.BaseFragment
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.caldavio.common.utils.logTest
import com.caldavio.common.utils.logeTest
import com.caldavio.wifi.R
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON
import com.caldavio.wifi.constants.BaseValueConstants.RADIUS_CORNER_COMMON_LARGE
import com.caldavio.wifi.databinding.FragmentWifiSpeedCheckBinding
import com.caldavio.wifi.model.net.NetSpeedTestManager
import com.caldavio.wifi.model.net.ProgressDownloadListener
import com.caldavio.wifi.utils.resColorToColor
import com.caldavio.wifi.utils.roundBg
import com.caldavio.wifi.utils.setDartTheme
import com.caldavio.wifi.utils.throttleClickF
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * @des Wifi测速
 */
@AndroidEntryPoint(BaseFragment::class)
class WifiSpeedCheckFragment: Hilt_WifiSpeedCheckFragment<FragmentWifiSpeedCheckBinding>() {

    /**
     * Time of the last accepted progress sample. Together with lastTotalBytes it is the baseline
     * that each rate is measured against.
     */
    private  var lastTimeStamp: Long = 0L
    private  var lastTotalBytes: Long = 0L

    //动画完成标记
    internal var isAnimFinsh = false

    override fun initData() {
        super.initData()
        binding?.apply {
            setDartTheme(this@WifiSpeedCheckFragment,false)
            initCommonTitle(
                includeHeader,
                getString(R.string.wifi_speed_check),
                true,
                R.mipmap.arrow_left_white
            )
            includeHeader.apply {
                tvCommonTitle.setTextColor(Color.WHITE)
            }

            clContainerParams.apply {
                roundBg(RADIUS_CORNER_COMMON, resColorToColor(R.color.blue17))
            }

            tvStartCheck.apply {
                roundBg(RADIUS_CORNER_COMMON_LARGE)
            }

            tvEnterVideoDesc.apply {
                roundBg(RADIUS_CORNER_COMMON, resColorToColor(R.color.commom_transparent))
            }

            // The result text is a literal, and only its "75%" part is drawn at twice the size, by
            // a span over that substring's index range.
            val str = "您的网速领先全国75%的用户"
            val sp = SpannableString(str)
            val start = str.indexOf("75%")
            val end = start + "75%".length
            sp.setSpan(RelativeSizeSpan(2f), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            tvWifiSpeedCheckResultDesc.text = sp

            // Clearing the flag before testNetSpeed keeps its ping loop and progress posting
            // alive. The coroutine below sets the flag again after 3 s + 2 s + 3 s = 8 s, which
            // ends the test and reveals the result text.
            tvStartCheck.throttleClickF {
                isAnimFinsh = false
                testNetSpeed()
                //开始测试，访问网络
                lifecycleScope.launch{
                    logTest("开始测速")
                     tvStartCheck.visibility = View.INVISIBLE
                     tvCheckingDesc.visibility = View.VISIBLE
                     delay(3000L) //提示即将进入激励视频
                     logeTest("提示即将进入激励视频")
                     tvEnterVideoDesc?.visibility = View.VISIBLE
                     delay(2000L)
                     logeTest("进入激励视频")
                    delay(3000L)
                    logeTest("激励视频结束")
                 isAnimFinsh = true
                 tvWifiSpeedCheckResultDesc?.visibility = View.VISIBLE
                }
            }
            //测速的三个结果
            delayLiveData.observe(
                viewLifecycleOwner
            ) { num ->
                tvDelayNum.text = "$num"
            }
            downloadLiveData.observe(
                viewLifecycleOwner
            ) { num ->
                tvDownloadNum.text = "$num"
                // Download speed in MB/s is divided by 100 to give the dashboard's percent, so
                // 42.5 becomes 0.425.
                dashboradview?.percent = (num / 100.0).toFloat()
            }
            uploadLiveData.observe(
                viewLifecycleOwner
            ) { num ->
                tvUploadNum.text = "$num"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Setting the flag on view teardown ends the ping loop and stops further downloads and
        // LiveData posts until start is pressed on the new view.
        isAnimFinsh = true
    }

    //region测速相关
    //Double型常量，为适配LiveData
    val constantValue = 0.0
    //延迟
    val delayLiveData: MutableLiveData<Double> by lazy { MutableLiveData(constantValue) }
    //下载
    val downloadLiveData: MutableLiveData<Double> by lazy { MutableLiveData(constantValue) }
    //上传
    val uploadLiveData: MutableLiveData<Double> by lazy { MutableLiveData(constantValue) }
    //转换格式
    val decimalFormat: DecimalFormat by lazy { DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)) }

    /**
     * 测试网络
     */
    internal fun testNetSpeed() {
        //延迟测试,execUse ping 命令  最后一个-c后是测试包数量
        lifecycleScope.launch{
            // The ping loop runs on IO because setLatency blocks while it reads a child process.
            // It samples about once per DELAY_DURATION plus the ping's own running time, until the
            // flag is set.
            withContext(Dispatchers.IO){
                while (!isAnimFinsh){
                    setLatency()
                    delay(DELAY_DURATION)
                }
            }
        }

        // Each call starts a new download, and onFinishDownload calls testNetSpeed again. While
        // the flag is clear, downloads therefore run back to back, and each repeated call also
        // launches another ping loop.
        NetSpeedTestManager.instance.download(object : ProgressDownloadListener {
            override fun onFail(errorInfo: String?) {
                logeTest("onFail="+errorInfo)
            }

            override fun onStartDownload() {

            }

            override fun onProgress(bytesRead: Long, totalBytesRead: Long, contentLength: Long) {
                val currentTimeStamp = System.currentTimeMillis()
                val tempSpan = currentTimeStamp - lastTimeStamp
                // Samples less than one second after the previous accepted one are dropped, so
                // each rate covers at least a second.
                if (tempSpan < 1000) {
                    return
                }
                val tempBytes = totalBytesRead - lastTotalBytes
                //1000是因为一秒是1000毫秒
                val speed = tempBytes * 1000 / tempSpan //速率 = 总字节数/总时间
                logTest("speed=$speed")

                lastTimeStamp = currentTimeStamp
                lastTotalBytes = totalBytesRead

                val speedMb = speed / 1024.0 / 1024.0
                if(!isAnimFinsh){
                    downloadLiveData.postValue(decimalFormat.format(speedMb).toDouble())
                    uploadLiveData.postValue(decimalFormat.format(speedMb / (2 + Math.random() / 2)).toDouble())
                }
            }

            override fun onFinishDownload() {
                //执行ping
                logTest("onFinishDownload")
                if(!isAnimFinsh){
                    // Resetting the byte baseline makes the next download's first sample count
                    // from zero instead of from this download's total.
                    lastTotalBytes = 0L
                    testNetSpeed()
                }
            }
        })
    }

    /**
     * 获取网络延迟
     */
    fun setLatency(): Double {
        var latency = 0.0
        var process: Process? = null
        try {
            // 启动本地指令执行进程反馈信息
            process = Runtime.getRuntime().exec("/system/bin/ping -c $NUMBER_OF_PACKTETS $IPADDRES")
        } catch (e: Exception) {
            logeTest("process 获取失败 e=${e.message}")
            return 0.0
        }
        val reader = InputStreamReader(process!!.inputStream)
        val buffer = BufferedReader(reader)
        var line: String?
        try {
            line = buffer.readLine()
            if (line == null)
                return 0.0
            // Scans the ping output for the summary line containing "avg". If the output ends
            // first, 0.0 is returned and nothing is posted.
            while (line != null) {
                if (line.isNotEmpty() && line.contains("avg"))
                    break
                line = buffer.readLine()
            }

            if (line == null)
                return 0.0
            // The slicing expects a summary such as "rtt min/avg/max/mdev = 10.1/20.5/30.2/4.0
            // ms". It starts at "=", skips past the first "/", then cuts at the next "/", which
            // leaves 20.5, the average.
            val index = line.indexOf("=")
            line = line.substring(index).trim { it <= ' ' }
            line = line.substring(line.indexOf("/") + 1).trim { it <= ' ' }
            line = line.substring(0, line.indexOf("/"))
            latency = line.toDouble()
        } catch (e: IOException) {
            logeTest("getLatency: e=${e.message}")
        } finally {
            // The finally block closes the readers and destroys the process even when one of the
            // early returns above is taken.
            reader.close()
            buffer.close()
            process.destroy()
        }
        // A zero latency, which comes from any failure path, is not posted, so the view keeps its
        // last value. Any other value is rounded up, so 20.5 ms shows as 21.0.
        if (latency != 0.0)
            try {
                delayLiveData.postValue(Math.ceil(latency))
            } catch (e: Exception) {
                logeTest("delayLiveData.value e=${e.message}")
            }

        return latency
    }

    private fun updateData() {}


    companion object {
        /**
         * Pause between ping runs, in milliseconds.
         */
        const val DELAY_DURATION: Long = 1000
        const val DURATION: Long = 1000 * 5
        const val IPADDRES = "www.baidu.com"
        /**
         * Each ping run sends this many packets, so with one packet the "avg" value comes from a
         * single round trip.
         */
        const val NUMBER_OF_PACKTETS = 1
    }
}
