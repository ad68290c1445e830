/*
 * Shows the current baby's appointment text, party names and date, loaded from
 * index/get_baby_appoint on start and on reload, and can save the framed appointment area as an
 * image once storage permissions are granted. When the intent extra from equals "next", the screen
 * shows a confirm button and puts an exit confirmation in front of every back action. That button
 * starts a chain: member info is fetched, two print dialogs follow, then a keep-promise dialog
 * whose share action requests a QR code for a share dialog. Every server reply arrives in
 * onSuccess, which branches on the request path.
 */
package com.example.yueding.my.activity;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.ReloadEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.AppointmentResponse;
import com.example.yueding.response.DataStringResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.response.MemberInfoResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.BitmapUtils;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PermissionCallback;
import com.example.yueding.utils.PermissionRequester;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.dialog.CancelAppointDialog;
import com.example.yueding.widget.dialog.KeepPromiseDialog;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.dialog.PrintDialog;
import com.example.yueding.widget.dialog.SharePromiseDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As ActivityCallback it is registered as reloadListener so onReload re-fetches the appointment;
 * as PermissionCallback it supplies the permission list to PermissionRequester and receives the
 * grant or denial result.
 */
public class LookAppointmentActivity extends BaseActivity implements BaseActivity.ActivityCallback, PermissionCallback {

    @BindView(R.id.tv_appointment)
    Button tvAppointment;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    /**
     * The container that onPermissionsGranted renders to a bitmap, so everything laid out inside
     * it ends up in the captured image.
     */
    @BindView(R.id.rl_jietu)
    RelativeLayout rlJietu;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_yi)
    TextView tvYi;
    @BindView(R.id.tv_date)
    TextView tvDate;
    /**
     * Both Shouyin images are hidden in "next" mode and shown otherwise.
     */
    @BindView(R.id.iv_da_shouyin)
    ImageView ivDaShouyin;
    @BindView(R.id.iv_xiao_shouyin)
    ImageView ivXiaoShouyin;

    private String from;//判断是从哪个页面跳转过来的
    /**
     * Read from preferences in initViews; onViewClicked and the member-info branch of onSuccess
     * read its fields, so they need a stored current_baby_info.
     */
    IndexResponse.DataBean.BabyInfoBean babyInfo;

    private PermissionRequester permissionHelper;//动态申请权限

    /**
     * Written on the worker thread in onPermissionsGranted; only whether it is null decides which
     * message the handler receives.
     */
    Bitmap shareBitmap;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_look_appointment;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setTitle2(R.string.look_appointment_title);
        // Makes this activity the reload hook, so onReload repeats the appointment request.
        this.reloadListener = this;
        from = getIntent().getStringExtra("from");

        // The listener is only attached when the base layout provides a left icon.
        if (leftIcon != null) {
            leftIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // In "next" mode the icon asks for confirmation before leaving; otherwise it
                    // closes the screen at once.
                    if (from != null && from.equals("next")) {
                        showExitConfirm();
                    } else {
                        finish();
                    }
                }
            });
        }

        // In "next" mode the swipe-back gesture is turned off, so the only exits left are the icon
        // and the back key, both of which go through showExitConfirm.
        if (from != null && from.equals("next")) {
            swipeBackHelper.swipeBackLayout.setEnableGesture(false);
            tvAppointment.setVisibility(View.VISIBLE);
            ivDaShouyin.setVisibility(View.GONE);
            ivXiaoShouyin.setVisibility(View.GONE);
        } else {
            tvAppointment.setVisibility(View.GONE);
            ivDaShouyin.setVisibility(View.VISIBLE);
            ivXiaoShouyin.setVisibility(View.VISIBLE);

        }

        //初始化baby_info
        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");

        //动态申请权限
        permissionHelper = new PermissionRequester(this, this);

        //增加右上角下载按钮
        setRightText("下载", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果有动态权限，进行动态权限的申请
                permissionHelper.requestPermissionsIfNeeded();
            }
        });
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // The first appointment request; its reply lands in onSuccess under
        // index/get_baby_appoint.
        ApiRequests.loadBabyAppoint(this);
    }

    @Override
    public final void onReload() {
        ApiRequests.loadBabyAppoint(this);
    }

    @Override
    public final void onSuccess(String json, String url) {
        super.onSuccess(json, url);
        // Returns when the bound views have been cleared, for example after unbind, so late
        // replies touch no views.
        if (tvContent == null) return;

        Gson gson = new Gson();
        if (url.equals("index/get_baby_appoint")) {
            AppointmentResponse appointmentResponse = gson.fromJson(json, AppointmentResponse.class);
            // Html.fromHtml turns the markup in the content field into styled text.
            tvContent.setText(Html.fromHtml(appointmentResponse.getData().getContent()));
            // Each line is a string resource label followed directly by the value, with no
            // separator added.
            tvJia.setText(getResources().getString(R.string.look_appointment_jia) + appointmentResponse.getData().getJiafang_name());
            tvYi.setText(getResources().getString(R.string.look_appointment_yi) + appointmentResponse.getData().getYifang_name());
            tvDate.setText(getResources().getString(R.string.look_appointment_date) + appointmentResponse.getData().getDate());
        } else if (url.equals("version/get_app_ewm")) {
            //获取app的二维码成功
            DataStringResponse response = gson.fromJson(json, DataStringResponse.class);
            // The QR code string goes straight into SharePromiseDialog, whose two share callbacks
            // pass its bitmap to the session and timeline scenes.
            String qrCode = response.getData();
            //显示二维码承诺书dialog
            final SharePromiseDialog dialog = new SharePromiseDialog(this, qrCode, new SharePromiseDialog.OnPromiseListener() {
                @Override
                public void onWechatShare(Bitmap bitmap) {
                    WeChatHelper.shareBitmap(LookAppointmentActivity.this, bitmap, WeChatHelper.SCENE_SESSION);
                }

                @Override
                public void onCircleShare(Bitmap bitmap) {
                    WeChatHelper.shareBitmap(LookAppointmentActivity.this, bitmap, WeChatHelper.SCENE_TIMELINE);
                }

                @Override
                public void onCloseClick() {
                    // Closing the share dialog also closes the screen.
                    finish();
                }
            });
            dialog.show();
        } else if (url.equals("index/get_member_info")) {
            //会员信息
            final MemberInfoResponse memberInfoResponse = gson.fromJson(json, MemberInfoResponse.class);

            // Nickname and relation are joined with no separator; nickname "Lele" and relation
            // "Mom" give "LeleMom".
            String name = babyInfo.getNickname() + babyInfo.getRelation();
            int sex = babyInfo.getSex();
            // The first print dialog shows the member's head picture, while the second one below
            // uses the baby's own picture.
            String head_pic = memberInfoResponse.getData().getHead_pic();

            final PrintDialog printDialog = new PrintDialog(LookAppointmentActivity.this, name, sex, head_pic, false, new PrintDialog.PrintListener() {
                @Override
                public void onPrint() {
                    // An empty nickname ends the chain here, so the second print dialog never
                    // opens.
                    if (TextUtils.isEmpty(babyInfo.getNickname())) return;

                    // The second PrintDialog gets true for its flag and the baby's nickname, sex
                    // and head picture; its print action opens the keep-promise dialog.
                    final PrintDialog dialog = new PrintDialog(LookAppointmentActivity.this, babyInfo.getNickname(), babyInfo.getSex(), babyInfo.getHead_pic(), true, new PrintDialog.PrintListener() {
                        @Override
                        public void onPrint() {
                            KeepPromiseDialog dialog = new KeepPromiseDialog(LookAppointmentActivity.this, new KeepPromiseDialog.KeepPromiseListener() {
                                @Override
                                public void onShare() {
                                    //请求app的二维码
                                    LookAppointmentActivity activity = LookAppointmentActivity.this;
                                    Map<String, String> params = new HashMap<>();
                                    // The token is only sent when a non-empty one is stored.
                                    if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "token", null))) {
                                        params.put("token", PrefsUtils.getString2(activity, "token", null));
                                    }
                                    // The post is only made when the activity is a
                                    // RequestCallback, so the reply comes back to onSuccess under
                                    // version/get_app_ewm.
                                    if (activity instanceof HttpClientUtils.RequestCallback) {
                                        HttpClientUtils.getInstance().doPost(activity, params, null,
                                                (HttpClientUtils.RequestCallback) activity, "version/get_app_ewm",
                                                "https://server.example/api/");
                                    }
                                }

                                @Override
                                public void onClose() {
                                    //关闭
                                    finish();
                                }
                            });
                            dialog.show();
                        }
                    });
                    dialog.show();
                }
            });
            printDialog.show();
        }
    }

    @OnClick(R.id.tv_appointment)
    public void onViewClicked() {
        // Both nickname and relation must be non-empty, otherwise no request is sent.
        if (TextUtils.isEmpty(babyInfo.getNickname())
                || TextUtils.isEmpty(babyInfo.getRelation())) return;
        //先请求会员信息
        Map<String, String> params = new HashMap<>();
        String token = PrefsUtils.getString2(LookAppointmentActivity.this, "token", null);

        if (!TextUtils.isEmpty(token)) {
            params.put("token", PrefsUtils.getString2(LookAppointmentActivity.this, "token", null));
        }
        // baby_id is always put, unlike the token, which is skipped when empty.
        params.put("baby_id", PrefsUtils.getString2(LookAppointmentActivity.this, "baby_id", null));
        // The reply reaches onSuccess under index/get_member_info, which opens the first print
        // dialog.
        HttpClientUtils.getInstance().doPost(LookAppointmentActivity.this, params, null,
                (HttpClientUtils.RequestCallback) LookAppointmentActivity.this,
                "index/get_member_info", "https://server.example/api/");
    }

    @Override
    public final String[] getRequiredPermissions() {
        // Both storage permissions are asked for together; PermissionRequester reports the result
        // through onPermissionsGranted or onPermissionsDenied.
        String[] permissions = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE};
        return permissions;
    }

    @Override
    public final void onPermissionsGranted() {
        //动态权限申请成功后生成截图
        final RelativeLayout rlPrintView = rlJietu;
        // The loading dialog shown here is dismissed by the handler on either outcome.
        LoadingDialog.showLoading(LookAppointmentActivity.this);
        // The view is captured off the main thread; the result reaches the handler as what 0 for
        // success or 1 for failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareBitmap = BitmapUtils.saveViewBitmap(LookAppointmentActivity.this, rlPrintView);
                Message message = Message.obtain();
                if (shareBitmap == null) {
                    message.what = 1;
                } else {
                    message.what = 0;
                }
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public final void onPermissionsDenied() {
        //动态权限申请拒绝后Toast提示用户需要打开动态权限
        ToastUtils.showToast(this, "请打开存储权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        //load动态权限申请的结果
        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)){
            //结果已处理
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Runs on the main thread because isEventBusEnabled returns true; any ReloadEvent posted while
     * the screen is open closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSucessCallback(ReloadEvent event) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause are each reported to StatService, so every visit to the screen is
        // counted between the two.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so the toasts and dismissLoading run there.
     */
    android.os.Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other what values fall through with no effect, and the loading dialog stays open.
            switch (msg.what) {
                case 0:
                    //生成图片成功
                    dismissLoading();
                    ToastUtils.showToast(LookAppointmentActivity.this, "生成图片成功，请前往系统相册查看！");
                    break;
                case 1:
                    //生成图片失败
                    dismissLoading();
                    ToastUtils.showToast(LookAppointmentActivity.this, "生成图片失败！");
                    break;
            }
        }
    };

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only the key-down of back in "next" mode is intercepted and consumed, so the default
        // back action does not close the screen.
        if (from != null && from.equals("next") && event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按下物理返回键
            showExitConfirm();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * The screen closes only when the user confirms; dismissing the dialog keeps it open.
     */
    private void showExitConfirm() {
        CancelAppointDialog dialog = new CancelAppointDialog(this, new CancelAppointDialog.CancelAppointListener() {
            @Override
            public void onConfirm() {
                finish();
            }
        });
        dialog.show();
    }
}
