// Stand-in for AgentWeb's IAgentWebSettings (not served by any registry here): only the members this app calls.
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public interface IAgentWebSettings<T extends WebSettings> {
    /** Applies the settings to the WebView and returns this. */
    IAgentWebSettings<?> toSetting(WebView webView);

    /** The WebSettings of the WebView last passed to toSetting (null before). */
    T getWebSettings();
}
