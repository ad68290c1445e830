/*
 * Connects SettingActivity's fields and click handler to the views of its layout. The constructor
 * looks up each view by id in source and assigns it to the matching target field. Each of the
 * seven clickable views gets a debouncing listener that forwards to onViewClicked, and those views
 * are kept in fields so unbind can detach them. unbind clears every field and the target, and
 * fails if it is called again.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind detectable.
   */
  private SettingActivity target;

  /**
   * Kept only so unbind can remove the click listeners set by the constructor.
   */
  private View wxClickView;
  private View phoneClickView;
  private View versionClickView;
  private View clearClickView;
  private View userAgreementClickView;
  private View privateAgreementClickView;
  private View deleteClickView;

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the id is missing from
    // the layout or the view has another type.
    target.switchMessage = Utils.findRequiredViewAsType(source, R.id.switch_message, "field 'switchMessage'", Switch.class);
    target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
    // Looked up once as a plain View, then cast for the field, because the same view also receives
    // the click listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onViewClicked'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    wxClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks; every row forwards to the same
    // onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_phone, "field 'rlPhone' and method 'onViewClicked'");
    target.rlPhone = Utils.castView(view, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onViewClicked'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClear = Utils.findRequiredViewAsType(source, R.id.tv_clear, "field 'tvClear'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear, "field 'rlClear' and method 'onViewClicked'");
    target.rlClear = Utils.castView(view, R.id.rl_clear, "field 'rlClear'", RelativeLayout.class);
    clearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement rows have no text field; only their layouts are bound, for their clicks.
    view = Utils.findRequiredView(source, R.id.rl_user_agreement, "field 'rlUserAgreement' and method 'onViewClicked'");
    target.rlUserAgreement = Utils.castView(view, R.id.rl_user_agreement, "field 'rlUserAgreement'", RelativeLayout.class);
    userAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_private_agreement, "field 'rlPrivateAgreement' and method 'onViewClicked'");
    target.rlPrivateAgreement = Utils.castView(view, R.id.rl_private_agreement, "field 'rlPrivateAgreement'", RelativeLayout.class);
    privateAgreementClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout entry is a TextView that takes the click itself instead of a surrounding layout.
    view = Utils.findRequiredView(source, R.id.tv_delect, "field 'tvDelect' and method 'onViewClicked'");
    target.tvDelect = Utils.castView(view, R.id.tv_delect, "field 'tvDelect'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Unbinding twice is a programming error and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the activity from holding views after unbinding.
    target.switchMessage = null;
    target.tvWx = null;
    target.rlWx = null;
    target.tvPhone = null;
    target.rlPhone = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.tvClear = null;
    target.rlClear = null;
    target.rlUserAgreement = null;
    target.rlPrivateAgreement = null;
    target.tvDelect = null;

    // Listeners are removed before the references are dropped, so the views no longer keep the
    // activity reachable through them.
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    clearClickView.setOnClickListener(null);
    clearClickView = null;
    userAgreementClickView.setOnClickListener(null);
    userAgreementClickView = null;
    privateAgreementClickView.setOnClickListener(null);
    privateAgreementClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
  }
}
