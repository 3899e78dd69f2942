/*
 * Displays a page whose URL and title come from fragment arguments, inside an AgentWeb view with
 * caching turned off. initData sets dark status-bar text, clears AgentWeb's disk cache, builds the
 * title bar, and sends both the header back button and a CommonActivity host's back listener
 * through AgentWeb's history before the activity is finished. The lifecycle overrides forward
 * pause, resume and destroy to AgentWeb's web lifecycle once that object exists.
 */
package com.caldavio.wifi.ui.fragment

import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import com.gyf.immersionbar.ImmersionBar
import com.just.agentweb.AbsAgentWebSettings
import com.just.agentweb.AgentWeb
import com.just.agentweb.AgentWebConfig
import com.just.agentweb.IAgentWebSettings
import com.caldavio.wifi.base.BaseFragment
import com.caldavio.wifi.base.CommonActivity
import com.caldavio.wifi.databinding.FragmentWebPolicyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WebPolicyFragment : Hilt_WebPolicyFragment<FragmentWebPolicyBinding>() {
    val TAG = "WebPolicyFragment";
    /**
     * Stays null until initData builds it, so every lifecycle override checks it first.
     */
    private var mAgentWeb: AgentWeb? = null

    //协议地址
    private var url = ""

    fun getAgentWeb() = mAgentWeb

    override fun initData() {
        super.initData()
        val immersionBar = ImmersionBar.with(this)
        immersionBar.statusBarDarkFont(true)
        immersionBar.keyboardEnable(true)
        immersionBar.init()

        AgentWebConfig.clearDiskCache(context)
        //协议标题
        val title = this@WebPolicyFragment.arguments?.getString("key_string_web_title") ?: ""
        // A missing argument becomes an empty string, which is still passed to go.
        url = this@WebPolicyFragment.arguments?.getString("key_string_web_url") ?: ""
        val rootView = binding ?: return
        initCommonTitle(rootView.includeHeader, title)
        rootView.includeHeader.ivCommonBack.setOnClickListener {
            // back() returns false when there is no page to return to, and only then does the
            // activity finish; while mAgentWeb is null the tap does nothing.
            if (getAgentWeb() != null && !getAgentWeb()!!.back()) {
                activity?.finish()
            }
        }
        // Only a CommonActivity host gets this system-back handling; other hosts keep their
        // default back behaviour.
        if (activity is CommonActivity) {
            val activity = activity as CommonActivity?
            activity!!.setOnBackPressedListener {
                if (getAgentWeb() != null && !getAgentWeb()!!.back()) {
                    this@WebPolicyFragment.activity?.finish()
                }
            }
        }
        mAgentWeb = AgentWeb.with(this)
            .setAgentWebParent(rootView.llContainerWeb, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setAgentWebWebSettings(object : AbsAgentWebSettings() {
                override fun toSetting(webView: WebView?): IAgentWebSettings<*> {
                    val iAgentWebSettings = super.toSetting(webView)
                    val webSettings = iAgentWebSettings.webSettings
                    // LOAD_NO_CACHE bypasses the cache, so the page is fetched fresh on every
                    // load, matching the disk-cache clear above.
                    webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
                    return iAgentWebSettings
                }

                // Left empty, so no extra support binding is done on the created AgentWeb.
                override fun bindAgentWebSupport(agentWeb: AgentWeb?) {}
            })
            .createAgentWeb()
            .ready()
            .go(url)
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView so the web view is torn down while the view still
        // exists.
        if (mAgentWeb != null && mAgentWeb!!.webLifeCycle != null) {
            mAgentWeb!!.webLifeCycle!!.onDestroy()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        if (mAgentWeb != null && mAgentWeb!!.webLifeCycle != null) {
            mAgentWeb!!.webLifeCycle!!.onPause()
        }
        super.onPause()
    }

    override fun onResume() {
        if (mAgentWeb != null && mAgentWeb!!.webLifeCycle != null) {
            mAgentWeb!!.webLifeCycle!!.onResume()
        }
        super.onResume()
    }

}
