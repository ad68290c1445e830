/*
 * Butter Knife binding that sets TaskListFragment's recyclerView from the id recycler_view when it
 * is built and sets it to null on unbind. Calling unbind twice throws IllegalStateException. Once
 * the field is null, TaskListFragment.onSuccess ignores any responses that arrive later.
 */
package com.example.yueding.my.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;

public class TaskListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TaskListFragment target;

  @UiThread
  public TaskListFragment_ViewBinding(TaskListFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaskListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
