// Stand-in for AgentWeb's AbsAgentWebSettings (not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class AbsAgentWebSettings implements IAgentWebSettings<WebSettings> {
    private WebSettings webSettings;

    protected AbsAgentWebSettings() {}

    /** Sane defaults: JavaScript and DOM storage on, page fitted to the view, UTF-8 text. */
    @Override
    public IAgentWebSettings<?> toSetting(WebView webView) {
        if (webView == null) return this;
        webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        return this;
    }

    @Override
    public WebSettings getWebSettings() {
        return webSettings;
    }

    /** Called by AgentWeb once the WebView is set up, to attach extra support objects. */
    protected abstract void bindAgentWebSupport(AgentWeb agentWeb);
}
