/*
 * Butter Knife binding for LookAppointmentActivity: the constructor finds each annotated view in
 * the source layout and assigns it to the matching activity field, and it wires a debounced click
 * on tv_appointment to onViewClicked. unbind reverses this by nulling the fields and removing the
 * click listener, and can run only once.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class LookAppointmentActivity_ViewBinding implements Unbinder {
  private LookAppointmentActivity target;

  /**
   * Keeps the button so unbind can remove its click listener even after the activity field is
   * cleared.
   */
  private View tvAppointmentClickListener;

  @UiThread
  public LookAppointmentActivity_ViewBinding(LookAppointmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_appointment, "field 'tvAppointment' and method 'onViewClicked'");
    target.tvAppointment = Utils.castView(view, R.id.tv_appointment, "field 'tvAppointment'", Button.class);
    tvAppointmentClickListener = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap sends the member-info
    // request only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.rlJietu = Utils.findRequiredViewAsType(source, R.id.rl_jietu, "field 'rlJietu'", RelativeLayout.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvYi = Utils.findRequiredViewAsType(source, R.id.tv_yi, "field 'tvYi'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivDaShouyin = Utils.findRequiredViewAsType(source, R.id.iv_da_shouyin, "field 'ivDaShouyin'", ImageView.class);
    target.ivXiaoShouyin = Utils.findRequiredViewAsType(source, R.id.iv_xiao_shouyin, "field 'ivXiaoShouyin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAppointmentActivity target = this.target;
    // A second unbind throws, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAppointment = null;
    target.ivTop = null;
    target.tvContent = null;
    target.scrollView = null;
    target.rlJietu = null;
    target.tvJia = null;
    target.tvYi = null;
    target.tvDate = null;
    target.ivDaShouyin = null;
    target.ivXiaoShouyin = null;

    // Removing the listener releases the anonymous class's reference to the activity.
    tvAppointmentClickListener.setOnClickListener(null);
    tvAppointmentClickListener = null;
  }
}
