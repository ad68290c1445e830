/*
 * ButterKnife binder for the SMS code screen. The constructor finds the four required views in
 * source and writes them into the activity's fields. It also routes iv_back clicks to
 * onViewClicked through a debouncing listener. unbind nulls those fields and the listener, and a
 * second unbind throws.
 */
package com.example.yueding.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.PhoneCode;

public class YanZhengMaActivity_ViewBinding implements Unbinder {
  private YanZhengMaActivity target;

  private View ivBackView;

  @UiThread
  public YanZhengMaActivity_ViewBinding(final YanZhengMaActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the layout lacks iv_back, so a renamed id
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // The view is kept so unbind can remove the click listener it sets.
    ivBackView = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so the back tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.phoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phoneCode'", PhoneCode.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YanZhengMaActivity target = this.target;
    // Clearing target first makes a second unbind call hit this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.phoneCode = null;
    target.tvPhone = null;
    target.tvTime = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
