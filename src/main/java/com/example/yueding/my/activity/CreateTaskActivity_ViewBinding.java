/*
 * Binds CreateTaskActivity's header, bottom bar, tab strip and pager views to its fields and sends
 * taps on the create and select buttons to onViewClicked. The constructor finds each view by id
 * and fails when one is missing. The two button views are kept so unbind can remove their
 * listeners. unbind nulls every field, which CreateTaskActivity.onSuccess detects through tvName,
 * and it can run only once.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.button.DrawableLeftCenterButton;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CreateTaskActivity_ViewBinding implements Unbinder {
  private CreateTaskActivity target;

  private View btnCreateView;

  private View btnSelectView;

  @UiThread
  public CreateTaskActivity_ViewBinding(final CreateTaskActivity target, View source) {
    this.target = target;

    View view;
    // The button is found once as a plain View and then cast, so the same object backs both the
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'btnCreate' and method 'onViewClicked'");
    target.btnCreate = Utils.castView(view, R.id.btn_create, "field 'btnCreate'", DrawableLeftCenterButton.class);
    btnCreateView = view;
    // Debouncing drops a tap that comes too soon after another, so a double tap on create does not
    // start the request chain twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select, "field 'btnSelect' and method 'onViewClicked'");
    target.btnSelect = Utils.castView(view, R.id.btn_select, "field 'btnSelect'", DrawableLeftCenterButton.class);
    btnSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.createTaskIndicator = Utils.findRequiredViewAsType(source, R.id.create_task_indicator, "field 'createTaskIndicator'", MagicIndicator.class);
    target.createTaskViewPager = Utils.findRequiredViewAsType(source, R.id.create_task_view_pager, "field 'createTaskViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskActivity target = this.target;
    // Throws on a second call, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCreate = null;
    target.btnSelect = null;
    target.llBottom = null;
    target.ivHead = null;
    // tvName becoming null is the signal CreateTaskActivity.onSuccess uses to drop late replies.
    target.tvName = null;
    target.createTaskIndicator = null;
    target.createTaskViewPager = null;

    // Removing the listeners releases the anonymous classes that hold the activity.
    btnCreateView.setOnClickListener(null);
    btnCreateView = null;
    btnSelectView.setOnClickListener(null);
    btnSelectView = null;
  }
}
