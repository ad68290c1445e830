/*
 * Bottom-sheet dialog offering camera, album, video and cancel choices. The constructor pins the
 * window to the bottom edge at full width with wrapped height and an animation style, then sends
 * clicks on all four views to onClick. Each choice dismisses first and then calls the matching
 * listener method. showVideoOption makes the video entry visible; its starting visibility comes
 * from the layout. As in the other dialogs here, show and dismiss do nothing while the
 * BaseActivity context is finishing or destroyed.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class CameraDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private TextView cameraView, cancelView, albumView, videoView;
    private View contentView;
    private CameraDialogListener listener;

    public CameraDialog(Context context, CameraDialogListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.dialog_camera, null);
        setContentView(contentView);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);  // 设置显示在底部
        window.setWindowAnimations(R.style.main_menu_animStyle);  // 添加动画
        // setLayout runs after setContentView and fixes the window to full screen width, so the
        // sheet spans the bottom edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cameraView = contentView.findViewById(R.id.tv_camera);
        albumView = contentView.findViewById(R.id.tv_album);
        cancelView = contentView.findViewById(R.id.tv_cancel);
        videoView = contentView.findViewById(R.id.tv_video);
        cameraView.setOnClickListener(this);
        albumView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        videoView.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_camera:
                // In every choice branch dismiss runs before the callback, so the listener is
                // reached only after the close request.
                dismiss();
                if (listener != null) {
                    listener.onCamera();
                }
                break;
            case R.id.tv_video:
                dismiss();
                if (listener != null) {
                    listener.onVideo();
                }
                break;
            case R.id.tv_album:
                dismiss();
                if (listener != null) {
                    listener.onAlbum();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                dismiss();
                break;
        }
    }

    /**
     * Makes the video entry visible; no method in this class hides it again.
     */
    public final void showVideoOption() {
        videoView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void show() {
        // With a null context, or an activity that is finishing or destroyed, show returns without
        // displaying anything.
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.show();
    }

    @Override
    public final void dismiss() {
        if (context == null || ((BaseActivity) context).isFinishing() || ((BaseActivity) context).isDestroyed()) {
            return;
        }
        super.dismiss();
    }

    /**
     * Each method matches one entry; cancel has no callback.
     */
    public interface CameraDialogListener {
        void onCamera();

        void onAlbum();

        void onVideo();
    }
}
