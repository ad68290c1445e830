/*
 * Binds XieYiActivity's web view and progress bar fields by id from the given root view. unbind
 * nulls both fields and drops the activity reference, so a second unbind call throws.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.XieYiWebview;

public class XieYiActivity_ViewBinding implements Unbinder {
  private XieYiActivity target;

  @UiThread
  public XieYiActivity_ViewBinding(XieYiActivity target, View source) {
    this.target = target;

    // The view is fetched as the custom XieYiWebview type, so the layout must declare that class
    // under this id.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", XieYiWebview.class);
    target.webviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewProgress'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XieYiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.webviewProgress = null;
  }
}
