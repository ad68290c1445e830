/*
 * Connects a DynamicDetailActivity to the views of its inflated layout. The constructor looks up
 * twenty-four views under source by id, checks each one's type and stores it in the matching field
 * on the activity. Taps on five of those views (ivHead, ivImgOne, tvZanCount, ivShare,
 * tvSubComment) are routed to the activity's onViewClicked. The wrapper keeps the activity and
 * those five views until unbind, which must come once, after construction, to null every field and
 * detach every listener.
 */
package com.example.yueding.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.videoplayer.DynamicDatailVideoPlayer;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.PlayerContainer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled as the first step of unbind. A null here marks the
     * bindings as already cleared, which is how a second unbind call is detected.
     */
    private DynamicDetailActivity target;

    /**
     * The clickable views are kept apart from the activity's fields so that unbind can still reach
     * them to remove their listeners after those fields have been nulled.
     */
    private View viewIvHead;
    private View viewIvImgOne;
    private View viewIvShare;
    private View viewTvSubComment;
    private View viewTvZanCount;

    /**
     * Must run on the main thread. Each required lookup throws IllegalStateException, quoting its
     * description string, when the id is missing under source or the view has the wrong type.
     * Fields and listeners set before that point stay in place.
     */
    @UiThread
    public DynamicDetailActivity_ViewBinding(final DynamicDetailActivity target, View source) {
        this.target = target;

        View view;
        // The view is fetched untyped first because the plain View is needed for the listener and
        // for viewIvHead. castView then checks that it is an ImageView before the activity field
        // gets it.
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
        viewIvHead = view;
        // The debouncing listener ignores a tap that quickly follows another, so a fast double tap
        // calls onViewClicked once. All five listeners share that one handler, which can tell them
        // apart only through the View it is passed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
        target.tvNameAndDate = Utils.findRequiredViewAsType(source, R.id.tv_name_and_date, "field 'tvNameAndDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_img_one, "field 'ivImgOne' and method 'onViewClicked'");
        target.ivImgOne = Utils.castView(view, R.id.iv_img_one, "field 'ivImgOne'", ImageView.class);
        viewIvImgOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.jzvdMp3 = Utils.findRequiredViewAsType(source, R.id.jzvd_mp3, "field 'jzvdMp3'", JzvdStdMp3.class);
        target.llMp3Container = Utils.findRequiredViewAsType(source, R.id.ll_mp3_container, "field 'llMp3Container'", PlayerContainer.class);
        // castView and findRequiredViewAsType fail here unless the layout's view at this id is a
        // DynamicDatailVideoPlayer.
        target.jzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video_player, "field 'jzVideoPlayer'", DynamicDatailVideoPlayer.class);
        target.llPlayerContainer = Utils.findRequiredViewAsType(source, R.id.ll_player_container, "field 'llPlayerContainer'", PlayerContainer.class);
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        target.clTaskType = Utils.findRequiredViewAsType(source, R.id.cl_task_type, "field 'clTaskType'", ConstraintLayout.class);
        target.ivTask = Utils.findRequiredViewAsType(source, R.id.iv_task, "field 'ivTask'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_zan_count, "field 'tvZanCount' and method 'onViewClicked'");
        target.tvZanCount = Utils.castView(view, R.id.tv_zan_count, "field 'tvZanCount'", TextView.class);
        viewTvZanCount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        viewIvShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvZanNames = Utils.findRequiredViewAsType(source, R.id.tv_zan_names, "field 'tvZanNames'", TextView.class);
        target.commentRecycle = Utils.findRequiredViewAsType(source, R.id.comment_recycle, "field 'commentRecycle'", RecyclerView.class);
        target.llNoComment = Utils.findRequiredViewAsType(source, R.id.ll_no_comment, "field 'llNoComment'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_sub_comment, "field 'tvSubComment' and method 'onViewClicked'");
        target.tvSubComment = Utils.castView(view, R.id.tv_sub_comment, "field 'tvSubComment'", TextView.class);
        viewTvSubComment = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The lookups do not depend on each other. Their order only decides which fields are
        // already filled if a later lookup throws.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
        target.tvTextAllComment = Utils.findRequiredViewAsType(source, R.id.tv_text_all_comment, "field 'tvTextAllComment'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Overrides must call this implementation. Example: the first call takes the activity, sets
     * this.target to null and clears everything; a second call finds null and throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so the wrapper counts as unbound even if a later step
        // fails.
        this.target = null;

        // Nulling all twenty-four view fields stops the activity from holding the view tree after
        // release. Activity code that touches these fields afterwards sees null.
        target.ivHead = null;
        target.tvChildName = null;
        target.tvNameAndDate = null;
        target.ivImgOne = null;
        target.jzvdMp3 = null;
        target.llMp3Container = null;
        target.jzVideoPlayer = null;
        target.llPlayerContainer = null;
        target.imgRecyclerView = null;
        target.tvContent = null;
        target.tvTaskType = null;
        target.tagFlow = null;
        target.clTaskType = null;
        target.ivTask = null;
        target.tvZanCount = null;
        target.tvCommentCount = null;
        target.ivShare = null;
        target.tvZanNames = null;
        target.commentRecycle = null;
        target.llNoComment = null;
        target.tvSubComment = null;
        target.scrollView = null;
        target.tvTextAllComment = null;
        target.refreshLayout = null;

        // Each listener is an anonymous class that holds the activity. Removing it breaks the path
        // from the view tree back to the activity, and the stored view is then dropped too.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewIvImgOne.setOnClickListener(null);
        viewIvImgOne = null;
        viewTvZanCount.setOnClickListener(null);
        viewTvZanCount = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewTvSubComment.setOnClickListener(null);
        viewTvSubComment = null;
    }
}
