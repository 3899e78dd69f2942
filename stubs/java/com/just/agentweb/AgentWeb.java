// Stand-in for AgentWeb's AgentWeb (not served by any registry here): only the members this app calls.
// Puts a real android.webkit.WebView (with an optional top progress bar) into the given parent and loads the URL.
package com.just.agentweb;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.fragment.app.Fragment;

public final class AgentWeb {
    private final WebView webView;
    private final View root;
    private final WebLifeCycle lifeCycle = new WebLifeCycle() {
        @Override public void onResume() { webView.onResume(); }
        @Override public void onPause() { webView.onPause(); }
        @Override public void onDestroy() {
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) parent.removeView(root);
            webView.stopLoading();
            webView.destroy();
        }
    };

    private AgentWeb(AgentBuilder b) {
        FrameLayout frame = new FrameLayout(b.parent.getContext());
        webView = new WebView(b.parent.getContext());
        frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        ProgressBar bar = null;
        if (b.indicator) {
            bar = new ProgressBar(b.parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(100);
            int height = Math.round(3 * b.parent.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(-1, height, Gravity.TOP));
        }
        final ProgressBar indicator = bar;
        webView.setWebViewClient(new WebViewClient() {
            @Override public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (indicator != null) indicator.setVisibility(View.VISIBLE);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override public void onProgressChanged(WebView view, int progress) {
                if (indicator == null) return;
                indicator.setProgress(progress);
                indicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        if (b.settings != null) {
            b.settings.toSetting(webView);
            b.settings.bindAgentWebSupport(this);
        } else {
            new AbsAgentWebSettings() {
                @Override protected void bindAgentWebSupport(AgentWeb agentWeb) {}
            }.toSetting(webView);
        }
        root = frame;
        b.parent.addView(frame, b.layoutParams != null ? b.layoutParams : new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * The fragment is ignored in this stub; AgentWeb's own with(Fragment) builds the builder from
     * the fragment and its activity.
     */
    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder();
    }

    /** Goes back in the WebView history if it can; returns whether it did. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public WebLifeCycle getWebLifeCycle() {
        return lifeCycle;
    }

    public static final class AgentBuilder {
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private boolean indicator;
        private AbsAgentWebSettings settings;

        private AgentBuilder() {}

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /** A thin progress bar over the top of the page while it loads. */
        public AgentBuilder useDefaultIndicator() {
            indicator = true;
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(AbsAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (parent == null) throw new IllegalStateException("setAgentWebParent was not called");
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        private PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            return this;
        }

        /** Loads the URL (nothing for null or empty) and returns the AgentWeb. */
        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) agentWeb.webView.loadUrl(url);
            return agentWeb;
        }
    }
}
