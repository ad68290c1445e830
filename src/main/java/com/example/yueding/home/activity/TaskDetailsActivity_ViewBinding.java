/*
 * Connects the views of a task details layout to the fields of a TaskDetailsActivity. It also
 * sends clicks on ten of those views to the activity's single onViewClicked(View) method. The
 * constructor finds each view by resource id under the given root, casts it to the field's type
 * and stores it on the activity. For each clickable view it also keeps the plain View here and
 * attaches a debouncing listener. unbind undoes this: it clears the activity's fields, then
 * removes each stored listener and drops the stored views. The binding is meant to be built once
 * the layout exists and unbound at most once.
 */
package com.example.yueding.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.ListVideoPlayer;
import com.example.yueding.widget.videoplayer.PlayerContainer;

public class TaskDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, and a null value here is how a
     * second unbind call is detected.
     */
    private TaskDetailsActivity target;

    /**
     * Each View field below holds one clickable view, kept untyped only so unbind can remove its
     * listener. Every listener captures target, so while a listener stays attached the view tree
     * still refers to the activity.
     */
    private View viewDetaildelectImage;

    private View viewIvMp4Delete;

    private View viewMorenImage;

    private View viewMorenYuyin;

    private View viewTaskdetailsLeftimage;

    private View viewTaskdetailsRightimage;

    private View viewSkykLinear;

    private View viewFailLinear;

    private View viewSuccessLinear;

    private View viewIvMp3Delete;

    /**
     * Runs on the UI thread, with source as the root of the inflated layout. Every lookup is
     * required: ButterKnife's Utils throws IllegalStateException, quoting the description string,
     * when an id is missing or the view has the wrong class. So a layout without R.id.rl_parent,
     * for example, fails here instead of leaving a null field.
     */
    @UiThread
    public TaskDetailsActivity_ViewBinding(TaskDetailsActivity target, View source) {
        this.target = target;

        target.rlParent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rlParent'", RelativeLayout.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.task_title = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'task_title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        // A clickable view is first found as a plain View because the same object is both cast
        // into the typed activity field and given a listener. The description names both the field
        // and the method, so a failed lookup reports both.
        View view = Utils.findRequiredView(source, R.id.detaildelect_image, "field 'detaildelectImage' and method 'onViewClicked'");
        target.detaildelectImage = Utils.castView(view, R.id.detaildelect_image, "field 'detaildelectImage'", ImageView.class);
        viewDetaildelectImage = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until a re-enable task
        // posted to the main thread has run. Rapid repeat taps on this icon therefore do not each
        // reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call this same method with the clicked view, so the activity
                // has to tell them apart by the id of v.
                target.onViewClicked(v);
            }
        });
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
        target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
        target.edTaskdetails = Utils.findRequiredViewAsType(source, R.id.ed_taskdetails, "field 'edTaskdetails'", EditText.class);
        // Same pattern as above: find the View, cast it into the typed field, keep it for unbind,
        // attach a debounced listener.
        View viewMoren = Utils.findRequiredView(source, R.id.moren_image, "field 'morenImage' and method 'onViewClicked'");
        target.morenImage = Utils.castView(viewMoren, R.id.moren_image, "field 'morenImage'", ImageView.class);
        viewMorenImage = viewMoren;
        viewMoren.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewYuyin = Utils.findRequiredView(source, R.id.moren_yuyin, "field 'morenYuyin' and method 'onViewClicked'");
        target.morenYuyin = Utils.castView(viewYuyin, R.id.moren_yuyin, "field 'morenYuyin'", ImageView.class);
        viewMorenYuyin = viewYuyin;
        viewYuyin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewLeft = Utils.findRequiredView(source, R.id.taskdetails_leftimage, "field 'taskdetailsLeftimage' and method 'onViewClicked'");
        target.taskdetailsLeftimage = Utils.castView(viewLeft, R.id.taskdetails_leftimage, "field 'taskdetailsLeftimage'", ImageView.class);
        viewTaskdetailsLeftimage = viewLeft;
        viewLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views such as this one are looked up and cast in one step, with no listener
        // and no stored View.
        target.textviewNumber = Utils.findRequiredViewAsType(source, R.id.textview_number, "field 'textviewNumber'", TextView.class);
        View viewRight = Utils.findRequiredView(source, R.id.taskdetails_rightimage, "field 'taskdetailsRightimage' and method 'onViewClicked'");
        target.taskdetailsRightimage = Utils.castView(viewRight, R.id.taskdetails_rightimage, "field 'taskdetailsRightimage'", ImageView.class);
        viewTaskdetailsRightimage = viewRight;
        viewRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRwbx = Utils.findRequiredViewAsType(source, R.id.tv_rwbx, "field 'tvRwbx'", TextView.class);
        target.rwbxLinear = Utils.findRequiredViewAsType(source, R.id.rwbx_linear, "field 'rwbxLinear'", LinearLayout.class);
        target.tvSkyk = Utils.findRequiredViewAsType(source, R.id.tv_skyk, "field 'tvSkyk'", TextView.class);
        target.win_score = Utils.findRequiredViewAsType(source, R.id.win_score, "field 'win_score'", TextView.class);
        target.lose_score = Utils.findRequiredViewAsType(source, R.id.lose_score, "field 'lose_score'", TextView.class);
        View viewSkyk = Utils.findRequiredView(source, R.id.skyk_linear, "field 'skykLinear' and method 'onViewClicked'");
        target.skykLinear = Utils.castView(viewSkyk, R.id.skyk_linear, "field 'skykLinear'", LinearLayout.class);
        viewSkykLinear = viewSkyk;
        viewSkyk.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewFail = Utils.findRequiredView(source, R.id.fail_linear, "field 'failLinear' and method 'onViewClicked'");
        target.failLinear = Utils.castView(viewFail, R.id.fail_linear, "field 'failLinear'", LinearLayout.class);
        viewFailLinear = viewFail;
        viewFail.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View viewSuccess = Utils.findRequiredView(source, R.id.success_linear, "field 'successLinear' and method 'onViewClicked'");
        target.successLinear = Utils.castView(viewSuccess, R.id.success_linear, "field 'successLinear'", LinearLayout.class);
        viewSuccessLinear = viewSuccess;
        viewSuccess.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.taskdetailsBottomLinear = Utils.findRequiredViewAsType(source, R.id.taskdetails_bottom_linear, "field 'taskdetailsBottomLinear'", LinearLayout.class);
        // Only the reference is assigned; this binding sets no adapter or layout manager on the
        // list.
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
        // The audio player and its container are bound as the project's own widget classes. A
        // layout that declares a different class at these ids fails the cast in the constructor.
        target.jzvdMp3 = Utils.findRequiredViewAsType(source, R.id.jzvd_mp3, "field 'jzvdMp3'", JzvdStdMp3.class);
        target.llMp3Container = Utils.findRequiredViewAsType(source, R.id.ll_mp3_container, "field 'llMp3Container'", PlayerContainer.class);
        View viewMp3Delete = Utils.findRequiredView(source, R.id.iv_mp3_delete, "field 'ivMp3Delete' and method 'onViewClicked'");
        target.ivMp3Delete = Utils.castView(viewMp3Delete, R.id.iv_mp3_delete, "field 'ivMp3Delete'", ImageView.class);
        viewIvMp3Delete = viewMp3Delete;
        viewMp3Delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mp3Linear = Utils.findRequiredViewAsType(source, R.id.mp3_linear, "field 'mp3Linear'", LinearLayout.class);
        target.number_linear = Utils.findRequiredViewAsType(source, R.id.number_linear, "field 'number_linear'", LinearLayout.class);
        target.task_fail_image = Utils.findRequiredViewAsType(source, R.id.task_fail_image, "field 'task_fail_image'", ImageView.class);
        target.task_success_image = Utils.findRequiredViewAsType(source, R.id.task_success_image, "field 'task_success_image'", ImageView.class);
        target.jzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video_player, "field 'jzVideoPlayer'", ListVideoPlayer.class);
        target.llPlayerContainer = Utils.findRequiredViewAsType(source, R.id.ll_player_container, "field 'llPlayerContainer'", PlayerContainer.class);
        // The last of the ten clickable views. Its listener is removed together with the others in
        // unbind.
        View viewMp4Delete = Utils.findRequiredView(source, R.id.iv_mp4_delete, "field 'ivMp4Delete' and method 'onViewClicked'");
        target.ivMp4Delete = Utils.castView(viewMp4Delete, R.id.iv_mp4_delete, "field 'ivMp4Delete'", ImageView.class);
        viewIvMp4Delete = viewMp4Delete;
        viewMp4Delete.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // When the constructor returns normally, every bound field on the activity is non-null
        // until unbind is called.
        target.mp4Constraint = Utils.findRequiredViewAsType(source, R.id.mp4_constraint, "field 'mp4Constraint'", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Activity fields are nulled first; any activity code that reads them after this point
        // gets null.
        target.rlParent = null;
        target.image = null;
        target.task_title = null;
        target.content = null;
        target.detaildelectImage = null;
        target.layout = null;
        target.top = null;
        target.edTaskdetails = null;
        target.morenImage = null;
        target.morenYuyin = null;
        target.taskdetailsLeftimage = null;
        target.textviewNumber = null;
        target.taskdetailsRightimage = null;
        target.tvRwbx = null;
        target.rwbxLinear = null;
        target.tvSkyk = null;
        target.win_score = null;
        target.lose_score = null;
        target.skykLinear = null;
        target.failLinear = null;
        target.successLinear = null;
        target.taskdetailsBottomLinear = null;
        target.imgRecyclerView = null;
        target.jzvdMp3 = null;
        target.llMp3Container = null;
        target.ivMp3Delete = null;
        target.mp3Linear = null;
        target.number_linear = null;
        target.task_fail_image = null;
        target.task_success_image = null;
        target.jzVideoPlayer = null;
        target.llPlayerContainer = null;
        target.ivMp4Delete = null;
        target.mp4Constraint = null;

        // Removing the listener breaks the link from the view to the activity held by the
        // anonymous DebouncingOnClickListener. Nulling the stored field alone would leave that
        // listener on the view.
        viewDetaildelectImage.setOnClickListener(null);
        viewDetaildelectImage = null;
        viewMorenImage.setOnClickListener(null);
        viewMorenImage = null;
        viewMorenYuyin.setOnClickListener(null);
        viewMorenYuyin = null;
        viewTaskdetailsLeftimage.setOnClickListener(null);
        viewTaskdetailsLeftimage = null;
        viewTaskdetailsRightimage.setOnClickListener(null);
        viewTaskdetailsRightimage = null;
        viewSkykLinear.setOnClickListener(null);
        viewSkykLinear = null;
        viewFailLinear.setOnClickListener(null);
        viewFailLinear = null;
        viewSuccessLinear.setOnClickListener(null);
        viewSuccessLinear = null;
        viewIvMp3Delete.setOnClickListener(null);
        viewIvMp3Delete = null;
        viewIvMp4Delete.setOnClickListener(null);
        viewIvMp4Delete = null;
    }
}
