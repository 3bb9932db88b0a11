/*
 * Base for objects that keep a WebView through a weak reference and must free it in release.
 */
package com.tools.pay;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * 持有 WebView 的抽象类
 */
public abstract class WebViewHolder {
    /**
     * get() may return null once the WebView has been collected.
     */
    public WeakReference<WebView> webView;
    public abstract void release();
}
