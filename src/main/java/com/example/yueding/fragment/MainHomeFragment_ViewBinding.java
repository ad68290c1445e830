/*
 * Connects MainHomeFragment to its inflated layout. The constructor looks up 48 views by id and
 * assigns each to the matching fragment field after a type check. Ten of those views also get a
 * debouncing click listener that passes the clicked view to the fragment's single
 * onViewClicked(View). The ten are kept in private fields here because unbind nulls the fragment's
 * fields first and then needs these references to remove the listeners. The base binding is
 * created first and unbound last, and a null target marks a binding that is already cleared.
 */
package com.example.yueding.fragment;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.base.BaseFragment_ViewBinding;
import com.example.yueding.utils.CustomSwipe;

public class MainHomeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * This is non-null from construction until the first unbind, which makes a second unbind throw.
   */
  private MainHomeFragment target;

  /**
   * This and the nine View fields below each hold one clickable view, so the listener can be
   * removed after the fragment's own field is cleared.
   */
  private View yaoqingView;

  private View tvAddbadyView;

  private View headImageView;

  private View qiehuanLayoutView;

  private View duihuanRalativeView;

  private View richangLayoutView;

  private View weekLayoutView;

  private View monthLayoutView;

  private View danciLayoutView;

  private View tvCreatrenwuView;

  @UiThread
  public MainHomeFragment_ViewBinding(final MainHomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // One local is reused for every clickable lookup. It is reassigned before each listener is
    // attached.
    View view;
    // The description names both the field and the click method, so a missing id reports both in
    // the error.
    view = Utils.findRequiredView(source, R.id.yaoqing, "field 'yaoqing' and method 'onViewClicked'");
    target.yaoqing = Utils.castView(view, R.id.yaoqing, "field 'yaoqing'", TextView.class);
    yaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All ten listeners call the same method with the clicked view. The fragment can tell the
        // sources apart only through v.
        target.onViewClicked(v);
      }
    });
    // Views that are not clickable skip the untyped lookup and are found and cast in one call.
    target.homeBackimage = Utils.findRequiredViewAsType(source, R.id.home_backimage, "field 'homeBackimage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_addbady, "field 'tvAddbady' and method 'onViewClicked'");
    target.tvAddbady = Utils.castView(view, R.id.tv_addbady, "field 'tvAddbady'", TextView.class);
    tvAddbadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.head_image, "field 'headImage' and method 'onViewClicked'");
    target.headImage = Utils.castView(view, R.id.head_image, "field 'headImage'", ImageView.class);
    headImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.authorName = Utils.findRequiredViewAsType(source, R.id.author_name, "field 'authorName'", TextView.class);
    target.tvQiehua = Utils.findRequiredViewAsType(source, R.id.tv_qiehua, "field 'tvQiehua'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qiehuan_layout, "field 'qiehuanLayout' and method 'onViewClicked'");
    // The cast fails if the layout declares something other than a ConstraintLayout under this id.
    target.qiehuanLayout = Utils.castView(view, R.id.qiehuan_layout, "field 'qiehuanLayout'", ConstraintLayout.class);
    qiehuanLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", ConstraintLayout.class);
    target.authorLayout = Utils.findRequiredViewAsType(source, R.id.author_layout, "field 'authorLayout'", ConstraintLayout.class);
    target.tvFollowNumber = Utils.findRequiredViewAsType(source, R.id.tv_follow_number, "field 'tvFollowNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.duihuan_ralative, "field 'duihuanRalative' and method 'onViewClicked'");
    // The class passed here must match the layout: this id is cast to LinearLayout, while the
    // other tile containers below are cast to RelativeLayout.
    target.duihuanRalative = Utils.castView(view, R.id.duihuan_ralative, "field 'duihuanRalative'", LinearLayout.class);
    duihuanRalativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGetcode = Utils.findRequiredViewAsType(source, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
    target.richangImage = Utils.findRequiredViewAsType(source, R.id.richang_image, "field 'richangImage'", ImageView.class);
    target.tvRichang = Utils.findRequiredViewAsType(source, R.id.tv_richang, "field 'tvRichang'", TextView.class);
    target.tvTimes = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'tvTimes'", TextView.class);
    // The four tile containers, richang, week, month and danci, follow the same pattern: image,
    // title and count fields, then the clickable layout.
    view = Utils.findRequiredView(source, R.id.richang_layout, "field 'richangLayout' and method 'onViewClicked'");
    target.richangLayout = Utils.castView(view, R.id.richang_layout, "field 'richangLayout'", RelativeLayout.class);
    richangLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.weekImage = Utils.findRequiredViewAsType(source, R.id.week_image, "field 'weekImage'", ImageView.class);
    target.tvWeek = Utils.findRequiredViewAsType(source, R.id.tv_week, "field 'tvWeek'", TextView.class);
    target.tvWeektimes = Utils.findRequiredViewAsType(source, R.id.tv_weektimes, "field 'tvWeektimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.week_layout, "field 'weekLayout' and method 'onViewClicked'");
    target.weekLayout = Utils.castView(view, R.id.week_layout, "field 'weekLayout'", RelativeLayout.class);
    weekLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.monthImage = Utils.findRequiredViewAsType(source, R.id.month_image, "field 'monthImage'", ImageView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvMonthtimes = Utils.findRequiredViewAsType(source, R.id.tv_monthtimes, "field 'tvMonthtimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_layout, "field 'monthLayout' and method 'onViewClicked'");
    target.monthLayout = Utils.castView(view, R.id.month_layout, "field 'monthLayout'", RelativeLayout.class);
    monthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.danciImage = Utils.findRequiredViewAsType(source, R.id.danci_image, "field 'danciImage'", ImageView.class);
    target.tvDanci = Utils.findRequiredViewAsType(source, R.id.tv_danci, "field 'tvDanci'", TextView.class);
    target.tvDancitimes = Utils.findRequiredViewAsType(source, R.id.tv_dancitimes, "field 'tvDancitimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.danci_layout, "field 'danciLayout' and method 'onViewClicked'");
    target.danciLayout = Utils.castView(view, R.id.danci_layout, "field 'danciLayout'", RelativeLayout.class);
    danciLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noImage = Utils.findRequiredViewAsType(source, R.id.no_image, "field 'noImage'", ImageView.class);
    target.noRenwu = Utils.findRequiredViewAsType(source, R.id.no_renwu, "field 'noRenwu'", TextView.class);
    // The description string uses the underscore field name exactly as declared in the fragment.
    view = Utils.findRequiredView(source, R.id.tv_creatrenwu, "field 'tv_creatrenwu' and method 'onViewClicked'");
    target.tv_creatrenwu = Utils.castView(view, R.id.tv_creatrenwu, "field 'tv_creatrenwu'", TextView.class);
    tvCreatrenwuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The fields from here to the end of the constructor are plain typed lookups with no
    // listeners.
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.tv_age_grade = Utils.findRequiredViewAsType(source, R.id.tv_age_grade, "field 'tv_age_grade'", TextView.class);
    target.contentRichang = Utils.findRequiredViewAsType(source, R.id.content_richang, "field 'contentRichang'", TextView.class);
    target.contentWeek = Utils.findRequiredViewAsType(source, R.id.content_week, "field 'contentWeek'", TextView.class);
    target.contentMonth = Utils.findRequiredViewAsType(source, R.id.content_month, "field 'contentMonth'", TextView.class);
    target.contentDanci = Utils.findRequiredViewAsType(source, R.id.content_danci, "field 'contentDanci'", TextView.class);
    target.tv_tady_candy = Utils.findRequiredViewAsType(source, R.id.tv_tady_candy, "field 'tv_tady_candy'", TextView.class);
    target.followRalative = Utils.findRequiredViewAsType(source, R.id.follow_ralative, "field 'followRalative'", RelativeLayout.class);
    target.numRichang = Utils.findRequiredViewAsType(source, R.id.num_richang, "field 'numRichang'", TextView.class);
    target.numWeek = Utils.findRequiredViewAsType(source, R.id.num_week, "field 'numWeek'", TextView.class);
    target.numMonth = Utils.findRequiredViewAsType(source, R.id.num_month, "field 'numMonth'", TextView.class);
    target.numDanci = Utils.findRequiredViewAsType(source, R.id.num_danci, "field 'numDanci'", TextView.class);
    // swipe_ly is checked against CustomSwipe, so the layout must declare that exact class or a
    // subclass of it.
    target.swipe_ly = Utils.findRequiredViewAsType(source, R.id.swipe_ly, "field 'swipe_ly'", CustomSwipe.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.rewuLinear = Utils.findRequiredViewAsType(source, R.id.rewu_linear, "field 'rewuLinear'", LinearLayout.class);
    target.noRenwuLinear = Utils.findRequiredViewAsType(source, R.id.no_renwu_linear, "field 'noRenwuLinear'", LinearLayout.class);
    target.rewuqiang_relative = Utils.findRequiredViewAsType(source, R.id.rewuqiang_relative, "field 'rewuqiang_relative'", RelativeLayout.class);
  }

  /**
   * Clearing runs in three steps: the fragment's fields, then the listeners on the saved views,
   * then the base binding.
   */
  @Override
  public void unbind() {
    MainHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any field is cleared, so a failure partway through still leaves
    // later calls to throw.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind.
    target.yaoqing = null;
    target.homeBackimage = null;
    target.tvAddbady = null;
    target.headImage = null;
    target.authorName = null;
    target.tvQiehua = null;
    target.qiehuanLayout = null;
    target.topLayout = null;
    target.authorLayout = null;
    target.tvFollowNumber = null;
    target.duihuanRalative = null;
    target.tvGetcode = null;
    target.richangImage = null;
    target.tvRichang = null;
    target.tvTimes = null;
    target.richangLayout = null;
    target.weekImage = null;
    target.tvWeek = null;
    target.tvWeektimes = null;
    target.weekLayout = null;
    target.monthImage = null;
    target.tvMonth = null;
    target.tvMonthtimes = null;
    target.monthLayout = null;
    target.danciImage = null;
    target.tvDanci = null;
    target.tvDancitimes = null;
    target.danciLayout = null;
    target.noImage = null;
    target.noRenwu = null;
    target.tv_creatrenwu = null;
    target.tv_score = null;
    target.tv_age_grade = null;
    target.contentRichang = null;
    target.contentWeek = null;
    target.contentMonth = null;
    target.contentDanci = null;
    target.tv_tady_candy = null;
    target.followRalative = null;
    target.numRichang = null;
    target.numWeek = null;
    target.numMonth = null;
    target.numDanci = null;
    target.swipe_ly = null;
    target.scrollView = null;
    target.rewuLinear = null;
    target.noRenwuLinear = null;
    target.rewuqiang_relative = null;

    // Removing each listener releases the anonymous class that captures target. Without this, the
    // views would keep referring to the fragment.
    yaoqingView.setOnClickListener(null);
    yaoqingView = null;
    tvAddbadyView.setOnClickListener(null);
    tvAddbadyView = null;
    headImageView.setOnClickListener(null);
    headImageView = null;
    qiehuanLayoutView.setOnClickListener(null);
    qiehuanLayoutView = null;
    duihuanRalativeView.setOnClickListener(null);
    duihuanRalativeView = null;
    richangLayoutView.setOnClickListener(null);
    richangLayoutView = null;
    weekLayoutView.setOnClickListener(null);
    weekLayoutView = null;
    monthLayoutView.setOnClickListener(null);
    monthLayoutView = null;
    danciLayoutView.setOnClickListener(null);
    danciLayoutView = null;
    tvCreatrenwuView.setOnClickListener(null);
    tvCreatrenwuView = null;

    // The base unbind runs last, mirroring the constructor, which calls super before binding
    // anything here.
    super.unbind();
  }
}
