/*
 * Finds the seven views of one task row under the source view, checks each against its declared
 * class and stores it in the holder, and nulls those fields again on unbind. The constructor sets
 * target, and unbind accepts it only once.
 */
package com.example.yueding.my.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class CreateTaskAdapter$TaskVH_ViewBinding implements Unbinder {
  private CreateTaskAdapter.TaskVH target;

  @UiThread
  public CreateTaskAdapter$TaskVH_ViewBinding(CreateTaskAdapter.TaskVH target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing or its view is not of the given class; the
    // message names the quoted field.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    target.ivBianji = Utils.findRequiredViewAsType(source, R.id.iv_bianji, "field 'ivBianji'", ImageView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskInfo = Utils.findRequiredViewAsType(source, R.id.tv_task_info, "field 'tvTaskInfo'", TextView.class);
    target.tvAddFlower = Utils.findRequiredViewAsType(source, R.id.tv_add_flower, "field 'tvAddFlower'", TextView.class);
    target.tvJianFlower = Utils.findRequiredViewAsType(source, R.id.tv_jian_flower, "field 'tvJianFlower'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTaskAdapter.TaskVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.ivHead = null;
    target.ivDelete = null;
    target.ivBianji = null;
    target.tvTaskName = null;
    target.tvTaskInfo = null;
    target.tvAddFlower = null;
    target.tvJianFlower = null;
  }
}
