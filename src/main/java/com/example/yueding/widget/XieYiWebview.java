package com.example.yueding.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Web view for the agreement pages, inflated from activity_xieyi.
 */
public class XieYiWebview extends WebView {

    public XieYiWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
