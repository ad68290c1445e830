/*
 * Connects the fragment's twelve bound view fields to views in the inflated layout and sends
 * clicks on four of them (edit, date, done, add task) to onViewClicked. unbind undoes this, and
 * the fragment's null checks depend on that.
 */
package com.example.yueding.home.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskWallNextFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Holds the fragment until unbind; null means the bindings have been cleared.
   */
  private TaskWallNextFragment target;

  /**
   * The four click views are kept so unbind can detach their listeners.
   */
  private View tvBianjiView;
  private View timeView;
  private View wanchengView;
  private View addRenwuView;

  /**
   * findRequiredView throws if an id is missing from the layout, with a message that names the
   * field and the method. DebouncingOnClickListener drops a click that comes too soon after
   * another one.
   */
  @UiThread
  public TaskWallNextFragment_ViewBinding(final TaskWallNextFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_bianji, "field 'tvBianji' and method 'onViewClicked'");
    target.tvBianji = Utils.castView(view, R.id.tv_bianji, "field 'tvBianji'", TextView.class);
    tvBianjiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tv_getfollow = Utils.findRequiredViewAsType(source, R.id.tv_getfollow, "field 'tv_getfollow'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    timeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wancheng, "field 'tv_wancheng' and method 'onViewClicked'");
    target.tv_wancheng = Utils.castView(view, R.id.tv_wancheng, "field 'tv_wancheng'", TextView.class);
    wanchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nested_scrollview = Utils.findRequiredViewAsType(source, R.id.nested_scrollview, "field 'nested_scrollview'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.getfollow_linear = Utils.findRequiredViewAsType(source, R.id.getfollow_linear, "field 'getfollow_linear'", LinearLayout.class);
    target.no_renwu_linear = Utils.findRequiredViewAsType(source, R.id.no_renwu_linear, "field 'no_renwu_linear'", LinearLayout.class);
    target.time_follow_linear = Utils.findRequiredViewAsType(source, R.id.time_follow_linear, "field 'time_follow_linear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_renwu, "field 'tv_add_renwu' and method 'onViewClicked'");
    target.tv_add_renwu = Utils.castView(view, R.id.tv_add_renwu, "field 'tv_add_renwu'", TextView.class);
    addRenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.name_textview = Utils.findRequiredViewAsType(source, R.id.name_textview, "field 'name_textview'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException. The fields are nulled before the listeners are
   * detached, and the base class unbinds last.
   */
  @Override
  public void unbind() {
    TaskWallNextFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets late network replies and scroll callbacks in the fragment detect
    // that the view has gone.
    target.tvBianji = null;
    target.recyclerView = null;
    target.tv_getfollow = null;
    target.tv_time = null;
    target.tv_wancheng = null;
    target.nested_scrollview = null;
    target.refreshLayout = null;
    target.getfollow_linear = null;
    target.no_renwu_linear = null;
    target.time_follow_linear = null;
    target.tv_add_renwu = null;
    target.name_textview = null;

    tvBianjiView.setOnClickListener(null);
    tvBianjiView = null;
    timeView.setOnClickListener(null);
    timeView = null;
    wanchengView.setOnClickListener(null);
    wanchengView = null;
    addRenwuView.setOnClickListener(null);
    addRenwuView = null;

    super.unbind();
  }
}
