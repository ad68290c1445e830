/*
 * Connects a DynamicReleaseActivity to its layout. The constructor finds seventeen views by id
 * under source, checks each one's type and assigns it to the activity's field of the same role.
 * Seven of them (tvCancel, tvRelease, ivSelectImg, ivSelectVoice, ivMp3Delete, ivMp4Delete and
 * rlWhoLook) forward taps to the activity's single onViewClicked. Unbind reverses all of this
 * exactly once by nulling the fields and detaching the seven listeners, and it must follow
 * construction.
 */
package com.example.yueding.dynamic.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.ListVideoPlayer;
import com.example.yueding.widget.videoplayer.PlayerContainer;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DynamicReleaseActivity_ViewBinding implements Unbinder {
    /**
     * Filled by the constructor and nulled first thing in unbind. A null value makes any further
     * unbind call throw.
     */
    private DynamicReleaseActivity target;

    /**
     * Copies of the seven clickable views. They let unbind remove listeners without reading the
     * activity's fields, which it clears first.
     */
    private View viewIvSelectVoice;
    private View viewIvSelectImg;
    private View viewRlWhoLook;
    private View viewIvMp4Delete;
    private View viewIvMp3Delete;
    private View viewTvCancel;
    private View viewTvRelease;

    /**
     * Must run on the main thread. A missing id or a view of the wrong type makes the lookup throw
     * IllegalStateException with the quoted field description, and bindings made earlier in this
     * constructor are left as they are.
     */
    @UiThread
    public DynamicReleaseActivity_ViewBinding(final DynamicReleaseActivity target, View source) {
        this.target = target;

        View view;
        // rl_top is bound without a listener, so no copy of it is kept for unbind.
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        // Fetched as a plain View so the same object can take the listener and be stored in
        // viewTvCancel. castView then narrows it to TextView for the field.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        viewTvCancel = view;
        // The debouncing listener drops a tap that arrives right after another one. All seven
        // listeners call the same onViewClicked, which has only the passed View to tell which
        // control was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_release, "field 'tvRelease' and method 'onViewClicked'");
        // This is a Button cast, so it throws if the layout holds any other view type at this id,
        // including a plain TextView.
        target.tvRelease = Utils.castView(view, R.id.tv_release, "field 'tvRelease'", Button.class);
        viewTvRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_select_img, "field 'ivSelectImg' and method 'onViewClicked'");
        target.ivSelectImg = Utils.castView(view, R.id.iv_select_img, "field 'ivSelectImg'", ImageView.class);
        viewIvSelectImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_voice, "field 'ivSelectVoice' and method 'onViewClicked'");
        target.ivSelectVoice = Utils.castView(view, R.id.iv_select_voice, "field 'ivSelectVoice'", ImageView.class);
        viewIvSelectVoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.img_recycler_view, "field 'imgRecyclerView'", RecyclerView.class);
        target.jzvdMp3 = Utils.findRequiredViewAsType(source, R.id.jzvd_mp3, "field 'jzvdMp3'", JzvdStdMp3.class);
        target.llMp3Container = Utils.findRequiredViewAsType(source, R.id.ll_mp3_container, "field 'llMp3Container'", PlayerContainer.class);
        view = Utils.findRequiredView(source, R.id.iv_mp3_delete, "field 'ivMp3Delete' and method 'onViewClicked'");
        target.ivMp3Delete = Utils.castView(view, R.id.iv_mp3_delete, "field 'ivMp3Delete'", ImageView.class);
        viewIvMp3Delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The view must be a ListVideoPlayer or a subclass of it; the detail screen's binding
        // expects a different player class under the same id name.
        target.jzVideoPlayer = Utils.findRequiredViewAsType(source, R.id.jz_video_player, "field 'jzVideoPlayer'", ListVideoPlayer.class);
        target.llPlayerContainer = Utils.findRequiredViewAsType(source, R.id.ll_player_container, "field 'llPlayerContainer'", PlayerContainer.class);
        view = Utils.findRequiredView(source, R.id.iv_mp4_delete, "field 'ivMp4Delete' and method 'onViewClicked'");
        target.ivMp4Delete = Utils.castView(view, R.id.iv_mp4_delete, "field 'ivMp4Delete'", ImageView.class);
        viewIvMp4Delete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectBabyRecycle = Utils.findRequiredViewAsType(source, R.id.select_baby_recycle, "field 'selectBabyRecycle'", RecyclerView.class);
        target.tagFlow = Utils.findRequiredViewAsType(source, R.id.tag_flow, "field 'tagFlow'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_who_look, "field 'rlWhoLook' and method 'onViewClicked'");
        target.rlWhoLook = Utils.castView(view, R.id.rl_who_look, "field 'rlWhoLook'", RelativeLayout.class);
        viewRlWhoLook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvWhoLook = Utils.findRequiredViewAsType(source, R.id.tv_who_look, "field 'tvWhoLook'", TextView.class);
    }

    /**
     * Overrides must call this implementation. Example: after one call this.target is null, so a
     * second call stops at the check and throws.
     */
    @Override
    @CallSuper
    public void unbind() {
        DynamicReleaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a failure later in this method still leaves the wrapper
        // marked as unbound.
        this.target = null;

        // All seventeen fields are set to null, so the activity no longer refers to these views.
        // Its code must not use them after this point.
        target.rl_top = null;
        target.tvCancel = null;
        target.tvRelease = null;
        target.etContent = null;
        target.ivSelectImg = null;
        target.ivSelectVoice = null;
        target.imgRecyclerView = null;
        target.jzvdMp3 = null;
        target.llMp3Container = null;
        target.ivMp3Delete = null;
        target.jzVideoPlayer = null;
        target.llPlayerContainer = null;
        target.ivMp4Delete = null;
        target.selectBabyRecycle = null;
        target.tagFlow = null;
        target.rlWhoLook = null;
        target.tvWhoLook = null;

        // Listeners capture the activity, so each one is removed from its view before the stored
        // copy is dropped. This keeps the view from holding the activity alive.
        viewTvCancel.setOnClickListener(null);
        viewTvCancel = null;
        viewTvRelease.setOnClickListener(null);
        viewTvRelease = null;
        viewIvSelectImg.setOnClickListener(null);
        viewIvSelectImg = null;
        viewIvSelectVoice.setOnClickListener(null);
        viewIvSelectVoice = null;
        viewIvMp3Delete.setOnClickListener(null);
        viewIvMp3Delete = null;
        viewIvMp4Delete.setOnClickListener(null);
        viewIvMp4Delete = null;
        viewRlWhoLook.setOnClickListener(null);
        viewRlWhoLook = null;
    }
}
