/*
 * Binds the activity's widgets by id and sends clicks from seven of them to onViewClicked, then
 * reverses both steps in unbind. The constructor uses required lookups, so a missing id or a wrong
 * view type fails at bind time with a message naming the field. Each clickable view is also kept
 * in its own field so unbind can detach its listener. Each instance can be unbound once; a second
 * call throws.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class EditBabyFilesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which also uses it to detect a second call.
   */
  private EditBabyFilesActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners.
   */
  private View viewIvBack;

  private View viewIvHead;

  private View viewLlName;

  private View viewLlSex;

  private View viewLlBirthday;

  private View viewLlLevel;

  private View viewLlGuanxi;

  @UiThread
  public EditBabyFilesActivity_ViewBinding(final EditBabyFilesActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws when the view is absent or has a different type; the description
    // string names the field in that error.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses rapid repeat clicks before passing the view to
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The name field gets no click wiring here; only its row llName does.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_name, "field 'llName' and method 'onViewClicked'");
    target.llName = Utils.castView(view, R.id.ll_name, "field 'llName'", LinearLayout.class);
    viewLlName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_sex, "field 'llSex' and method 'onViewClicked'");
    target.llSex = Utils.castView(view, R.id.ll_sex, "field 'llSex'", LinearLayout.class);
    viewLlSex = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvBaithday = Utils.findRequiredViewAsType(source, R.id.tv_baithday, "field 'tvBaithday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    viewLlBirthday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_level, "field 'llLevel' and method 'onViewClicked'");
    target.llLevel = Utils.castView(view, R.id.ll_level, "field 'llLevel'", LinearLayout.class);
    viewLlLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGuanxi = Utils.findRequiredViewAsType(source, R.id.tv_guanxi, "field 'tvGuanxi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_guanxi, "field 'llGuanxi' and method 'onViewClicked'");
    target.llGuanxi = Utils.castView(view, R.id.ll_guanxi, "field 'llGuanxi'", LinearLayout.class);
    viewLlGuanxi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is bound without a click method, because the activity attaches and removes
    // its listener in updateSubmitButton.
    target.ivSubmit = Utils.findRequiredViewAsType(source, R.id.iv_submit, "field 'ivSubmit'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditBabyFilesActivity target = this.target;
    // A second unbind reaches here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are released, so the guard above trips on any later call.
    this.target = null;

    // Nulling the view fields releases them from the activity; onSuccess checks tvLevel for null
    // to drop late replies.
    target.tvTop = null;
    target.ivBack = null;
    target.ivHead = null;
    target.etName = null;
    target.llName = null;
    target.tvSex = null;
    target.llSex = null;
    target.tvBaithday = null;
    target.llBirthday = null;
    target.tvLevel = null;
    target.llLevel = null;
    target.tvGuanxi = null;
    target.llGuanxi = null;
    target.ivSubmit = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewLlName.setOnClickListener(null);
    viewLlName = null;
    viewLlSex.setOnClickListener(null);
    viewLlSex = null;
    viewLlBirthday.setOnClickListener(null);
    viewLlBirthday = null;
    viewLlLevel.setOnClickListener(null);
    viewLlLevel = null;
    viewLlGuanxi.setOnClickListener(null);
    viewLlGuanxi = null;
  }
}
