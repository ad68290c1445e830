/*
 * Shows a share card and lets the user either save it as an image or pass it as a bitmap to a
 * share callback. The card holds a QR image loaded from a URL, plus the current baby's head
 * picture and nickname read from preferences. Tapping save, wechat or circle hides the close icon,
 * shows a loading indicator and records shareType. captureAndSave then renders topLayout to a
 * bitmap on a new thread and posts message 0 for a bitmap or 1 for null. The handler branches on
 * shareType: the share modes dismiss and hand the bitmap to the listener, and save mode shows a
 * toast.
 */
package com.example.yueding.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.BitmapUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;

public final class SharePromiseDialog extends Dialog implements View.OnClickListener{
    /**
     * The share callbacks receive the bitmap captured from topLayout. onCloseClick fires only from
     * the close icon, after dismiss.
     */
    public interface OnPromiseListener{
        void onWechatShare(Bitmap bitmap);
        void onCircleShare(Bitmap bitmap);
        void onCloseClick();
    }
    private Context context;
    private String qrImageUrl;
    private OnPromiseListener listener;

    private View rootView;

    private TextView nameText;
    private TextView titleText;
    private ImageView headImage;
    private ImageView closeImage;
    private LinearLayout saveLayout;
    private LinearLayout wechatLayout;
    private LinearLayout circleLayout;
    private ConstraintLayout topLayout;
    private ImageView qrImage;

    private IndexResponse.DataBean.BabyInfoBean babyInfo;

    private int shareType = 0; // 0 为保存，1为微信, 2 为朋友圈

    /**
     * Written by the worker thread in captureAndSave and read by the handler when message 0
     * arrives. Passing it by message gives the handler the value the worker stored.
     */
    private Bitmap shareBitmap;

    /**
     * Created without a Looper argument, so it is bound to the thread that constructs the dialog,
     * which must have a Looper. Worker results are delivered there, so the view, dismiss and toast
     * calls run on that thread.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                // Success: the loading indicator is closed first in every mode. In save mode the
                // dialog is also dismissed before the toast appears.
                case 0:
                    BaseActivity.dismissLoading();
                    dismiss();
                    if(shareType == 1){
                        dismiss();
                        if(listener != null){
                            listener.onWechatShare(shareBitmap);
                        }
                    }else if(shareType == 2){
                        dismiss();
                        if(listener != null){
                            listener.onCircleShare(shareBitmap);
                        }
                    }else{
                        ToastUtils.showToast((BaseActivity) context,"生成图片成功，请前往系统相册查看！");
                    }
                    break;
                // On failure the dialog stays open and the close icon is shown again. Only save
                // mode shows a message.
                case 1:
                    BaseActivity.dismissLoading();
                    closeImage.setVisibility(View.VISIBLE);
                    if(shareType == 0){
                        ToastUtils.showToast((BaseActivity) context,"生成图片失败！");
                    }
                    break;
            }
        }
    };

    public SharePromiseDialog(Context context,String qrImageUrl, OnPromiseListener listener) {
        this(context,qrImageUrl,listener,(byte)0);
    }

    private SharePromiseDialog(Context context,String qrImageUrl, OnPromiseListener listener,byte b) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.qrImageUrl = qrImageUrl;
        this.listener = listener;

        // 加载View
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_share_promise, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Integer math gives nine tenths of the screen width. For example, 1080 / 10 * 9 = 972;
        // with 1085, the division truncates to 108, so the result is still 972.
        int width = (this.context.getResources().getDisplayMetrics().widthPixels)/10*9;
        p.width = width;    //宽度设置为屏幕的十分之九
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;    //高度自适应
        getWindow().setAttributes(p);     //设置生效
        // A transparent window background lets the layout's own shape show, instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // 初始化组件
        nameText = (TextView) rootView.findViewById(R.id.tv_name);
        titleText = (TextView) rootView.findViewById(R.id.tv_title);
        headImage = (ImageView) rootView.findViewById(R.id.iv_head);
        closeImage = (ImageView) rootView.findViewById(R.id.iv_close);
        saveLayout = (LinearLayout) rootView.findViewById(R.id.ll_save_camera);
        wechatLayout = (LinearLayout) rootView.findViewById(R.id.ll_share_wx);
        circleLayout = (LinearLayout) rootView.findViewById(R.id.ll_pengyouquan);
        topLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_top);
        qrImage = (ImageView) rootView.findViewById(R.id.iv_erweima);

        // 加载二维码
        GlideImageLoader2.loadImageWithSize(this.context,this.qrImageUrl,qrImage,5f);

        // 添加监听
        closeImage.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        circleLayout.setOnClickListener(this);

        // 加载当前宝贝信息
        babyInfo = (IndexResponse.DataBean.BabyInfoBean)
                PrefsUtils.getObject(this.context,"current_baby_info");
        if(babyInfo != null){
            // Sex 2 passes R.mipmap.head_girl as the resource argument, and any other value passes
            // R.mipmap.head_boy.
            if(babyInfo.getSex() == 2){
                GlideImageLoader2.loadImageWithResource(this.context,babyInfo.getHead_pic(),
                        R.mipmap.head_girl,headImage);
            }else{
                GlideImageLoader2.loadImageWithResource(this.context,babyInfo.getHead_pic(),
                        R.mipmap.head_boy,headImage);
            }
            nameText.setText(babyInfo.getNickname());
        }
    }

    @Override
    public void show() {
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.show();
        }else{
            return;
        }
    }

    @Override
    public void dismiss() {
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.dismiss();
        }else{
            return;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_save_camera:
                // The close icon is hidden while a capture runs. It is shown again only on failure
                // (case 1); on success the dialog closes or the toast appears with the icon still
                // hidden.
                closeImage.setVisibility(View.GONE);
                LoadingDialog.showLoading((BaseActivity) context);
                shareType = 0;
                captureAndSave();
                break;
            case R.id.ll_share_wx:
                closeImage.setVisibility(View.GONE);
                LoadingDialog.showLoading((BaseActivity) context);
                shareType = 1;
                captureAndSave();
                break;

            case R.id.ll_pengyouquan:
                closeImage.setVisibility(View.GONE);
                LoadingDialog.showLoading((BaseActivity) context);
                shareType = 2;
                captureAndSave();
                break;
            // Closes the dialog first and then notifies. Unlike the other actions, nothing is
            // captured.
            case R.id.iv_close:
                dismiss();
                if(listener != null){
                    listener.onCloseClick();
                }
                break;
        }
    }



    /**
     * Must run after shareType is set: the thread reads it to choose the routine and to pick the
     * branch in the handler. Starting the thread after the assignment makes the worker see the new
     * value.
     */
    private void captureAndSave(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Save mode uses BitmapUtils.saveViewBitmap with the context, and both share modes
                // use captureView with the context cast to Activity. A null result counts as
                // failure.
                shareBitmap = shareType == 0 ? BitmapUtils.saveViewBitmap(context, topLayout) : BitmapUtils.captureView((Activity) context,topLayout);
                Message message = Message.obtain();
                if(shareBitmap == null){
                    message.what = 1;
                }else{
                    message.what = 0;
                }
                handler.sendMessage(message);
            }
        }).start();
    }
}
