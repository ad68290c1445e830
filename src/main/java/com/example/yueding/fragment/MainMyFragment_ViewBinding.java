/*
 * Looks up the views of a MainMyFragment layout by resource id, stores each one in a field of the
 * fragment, and connects ten of them to the fragment's single onViewClicked(View) handler through
 * ButterKnife's debouncing listener. The constructor runs on the UI thread after the layout is
 * inflated, because every lookup is required and a missing or wrongly typed view fails at once.
 * unbind nulls the fragment's fields, removes the listeners from the ten clickable views kept
 * here, and then lets the base binding release its own state. Each binding instance can be unbound
 * only once.
 */
package com.example.yueding.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;
import com.example.yueding.utils.CustomSwipe;

public class MainMyFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared in unbind,
   * where null marks a binding that has already been released.
   */
  private MainMyFragment target;

  /**
   * Each of these view fields keeps one clickable view only so that unbind can remove its click
   * listener later, after the fragment's own fields have been nulled.
   */
  private View viewHeadImage;

  private View viewAuthorName;

  private View viewIvEdit;

  private View viewBaobaoRelative;

  private View viewSaveRelative;

  private View viewShareLayout;

  private View viewSchengchenRelative;

  private View viewYjffLayout;

  private View viewSetLayout;

  private View viewXiaoxiConstrain;

  /**
   * The base constructor runs first, so base-class bindings exist before this class fills its own
   * fields. source is the root whose subtree is searched for every id.
   */
  @UiThread
  public MainMyFragment_ViewBinding(final MainMyFragment target, View source) {
    super(target, source);

    this.target = target;

    // A reused holder for each clickable view. The view is fetched untyped, cast into the fragment
    // field, remembered for unbind, and then given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, if the id is absent
    // or the view has another type. A layout change therefore fails here rather than as a later
    // null.
    target.baobaoNamerecycle = Utils.findRequiredViewAsType(source, R.id.baobao_namerecycle, "field 'baobaoNamerecycle'", RecyclerView.class);
    target.typerecycle = Utils.findRequiredViewAsType(source, R.id.typerecycle, "field 'typerecycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", ImageView.class);
    viewHeadImage = view;
    // The anonymous listener captures target, which is why the constructor parameter is final.
    // DebouncingOnClickListener drops further clicks on any debounced view until a runnable posted
    // to the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls this same method and passes itself, so the handler receives
        // the clicked view as its argument.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.author_name, "field 'authorName' and method 'onViewClicked'");
    target.authorName = Utils.castView(view, R.id.author_name, "field 'authorName'", TextView.class);
    viewAuthorName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = Utils.castView(view, R.id.iv_edit, "field 'ivEdit'", ImageView.class);
    viewIvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.tvBaobao = Utils.findRequiredViewAsType(source, R.id.tv_baobao, "field 'tvBaobao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.baobao_relative, "field 'baobaoRelative' and method 'onViewClicked'");
    target.baobaoRelative = Utils.castView(view, R.id.baobao_relative, "field 'baobaoRelative'", RelativeLayout.class);
    viewBaobaoRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_relative, "field 'saveRelative' and method 'onViewClicked'");
    target.saveRelative = Utils.castView(view, R.id.save_relative, "field 'saveRelative'", RelativeLayout.class);
    viewSaveRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", ConstraintLayout.class);
    target.badyImage = Utils.findRequiredViewAsType(source, R.id.bady_image, "field 'badyImage'", ImageView.class);
    target.baobaoName = Utils.findRequiredViewAsType(source, R.id.baobao_name, "field 'baobaoName'", TextView.class);
    target.badyLayout = Utils.findRequiredViewAsType(source, R.id.bady_layout, "field 'badyLayout'", ConstraintLayout.class);
    target.myAddbady = Utils.findRequiredViewAsType(source, R.id.my_addbady, "field 'myAddbady'", ImageView.class);
    target.tvQtgn = Utils.findRequiredViewAsType(source, R.id.tv_qtgn, "field 'tvQtgn'", TextView.class);
    target.myShare = Utils.findRequiredViewAsType(source, R.id.my_share, "field 'myShare'", ImageView.class);
    target.shareNext = Utils.findRequiredViewAsType(source, R.id.share_next, "field 'shareNext'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_layout, "field 'shareLayout' and method 'onViewClicked'");
    target.shareLayout = Utils.castView(view, R.id.share_layout, "field 'shareLayout'", ConstraintLayout.class);
    viewShareLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lineOne and lineTwo are bound as plain View with no type check, so any widget at these ids
    // is accepted.
    target.lineOne = Utils.findRequiredView(source, R.id.line_one, "field 'lineOne'");
    target.myYjff = Utils.findRequiredViewAsType(source, R.id.my_yjff, "field 'myYjff'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yjff_layout, "field 'yjffLayout' and method 'onViewClicked'");
    target.yjffLayout = Utils.castView(view, R.id.yjff_layout, "field 'yjffLayout'", ConstraintLayout.class);
    viewYjffLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lineTwo = Utils.findRequiredView(source, R.id.line_two, "field 'lineTwo'");
    target.mySet = Utils.findRequiredViewAsType(source, R.id.my_set, "field 'mySet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.set_layout, "field 'setLayout' and method 'onViewClicked'");
    target.setLayout = Utils.castView(view, R.id.set_layout, "field 'setLayout'", ConstraintLayout.class);
    viewSetLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi_constrain, "field 'xiaoxi_constrain' and method 'onViewClicked'");
    target.xiaoxi_constrain = Utils.castView(view, R.id.xiaoxi_constrain, "field 'xiaoxi_constrain'", RelativeLayout.class);
    viewXiaoxiConstrain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.schengchen_relative, "field 'schengchen_relative' and method 'onViewClicked'");
    target.schengchen_relative = Utils.castView(view, R.id.schengchen_relative, "field 'schengchen_relative'", RelativeLayout.class);
    viewSchengchenRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvXiaoxiNumber = Utils.findRequiredViewAsType(source, R.id.tv_xiaoxi_number, "field 'tvXiaoxiNumber'", TextView.class);
    target.swipe_ly = Utils.findRequiredViewAsType(source, R.id.swipe_ly, "field 'swipe_ly'", CustomSwipe.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", TextView.class);
  }

  /**
   * Releases every reference this binding created. Afterwards each bound field of the fragment is
   * null, so the fragment must not use them.
   */
  @Override
  public void unbind() {
    MainMyFragment target = this.target;
    // A repeated unbind stops here with IllegalStateException. Without this check it would reach
    // viewHeadImage, already null, and fail with a NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so the binding counts as released even if a later step
    // throws.
    this.target = null;

    target.baobaoNamerecycle = null;
    target.typerecycle = null;
    target.headImage = null;
    target.authorName = null;
    target.ivEdit = null;
    target.topLayout = null;
    target.tvBaobao = null;
    target.baobaoRelative = null;
    target.tvSave = null;
    target.saveRelative = null;
    target.authorLayout = null;
    target.badyImage = null;
    target.baobaoName = null;
    target.badyLayout = null;
    target.myAddbady = null;
    target.tvQtgn = null;
    target.myShare = null;
    target.shareNext = null;
    target.shareLayout = null;
    target.lineOne = null;
    target.myYjff = null;
    target.yjffLayout = null;
    target.lineTwo = null;
    target.mySet = null;
    target.setLayout = null;
    target.xiaoxi_constrain = null;
    target.schengchen_relative = null;
    target.tvXiaoxiNumber = null;
    target.swipe_ly = null;
    target.scrollView = null;
    target.relation = null;

    // Removing the listeners drops the anonymous listeners, and with them their reference to the
    // fragment, from views that may outlive this binding.
    viewHeadImage.setOnClickListener(null);
    viewHeadImage = null;
    viewAuthorName.setOnClickListener(null);
    viewAuthorName = null;
    viewIvEdit.setOnClickListener(null);
    viewIvEdit = null;
    viewBaobaoRelative.setOnClickListener(null);
    viewBaobaoRelative = null;
    viewSaveRelative.setOnClickListener(null);
    viewSaveRelative = null;
    viewShareLayout.setOnClickListener(null);
    viewShareLayout = null;
    viewYjffLayout.setOnClickListener(null);
    viewYjffLayout = null;
    viewSetLayout.setOnClickListener(null);
    viewSetLayout = null;
    viewXiaoxiConstrain.setOnClickListener(null);
    viewXiaoxiConstrain = null;
    viewSchengchenRelative.setOnClickListener(null);
    viewSchengchenRelative = null;

    // The base bindings are released last, the reverse of the constructor, which created them
    // first.
    super.unbind();
  }
}
