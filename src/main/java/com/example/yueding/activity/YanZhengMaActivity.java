/*
 * SMS code screen that logs the user in with a phone number and a typed code. initViews reads
 * optional third-party login data from the wx_login_bean extra and shows the phone number. It also
 * asks for a code at once and sets up PhoneCode so that a finished entry posts login/login.
 * onSuccess branches on the request name. login/get_sms_code (re)starts a 60-second countdown on a
 * Timer thread, and login/login saves the session to preferences and opens the main screen. The
 * countdown field is shared between the Timer thread and the UI thread, and onDestroy cancels the
 * timer.
 */
package com.example.yueding.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.FileBean;
import com.example.yueding.response.LoginResponse;
import com.example.yueding.response.WxLoginResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.FileUtils;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.PhoneCode;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码界面
 */

public class YanZhengMaActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.phone_code)
    PhoneCode phoneCode;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_time)
    TextView tvTime;
    private String code;

    String phone;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Kept only so its openid, avatar URL and nickname can be copied into the three fields below,
     * each only when non-empty.
     */
    private WxLoginResponse wxLoginResponse;
    private String openid,headImgUrl,nickname;



    @Override
    public final int getLayoutId() {
        return R.layout.activity_yanzhengma;
    }

    @Override
    public final void initViews() {
        super.initViews();
        hideTitleBar();

        wxLoginResponse = (WxLoginResponse) getIntent().getSerializableExtra("wx_login_bean");
        if(wxLoginResponse!=null){
            if(!TextUtils.isEmpty(wxLoginResponse.getOpenid())){
                openid = wxLoginResponse.getOpenid();
            }
            if(!TextUtils.isEmpty(wxLoginResponse.getHeadimgurl())){
                headImgUrl = wxLoginResponse.getHeadimgurl();
            }
            if(!TextUtils.isEmpty(wxLoginResponse.getNickname())){
                nickname = wxLoginResponse.getNickname();
            }
        }

        // The top padding adds the status bar height to the 10 dp, so the back icon sits below the
        // status bar.
        ivBack.setPadding((int) DensityUtils.dpToPx(this, 10), DensityUtils.getStatusBarHeight(this) + (int) DensityUtils.dpToPx(this, 10), (int) DensityUtils.dpToPx(this, 10), (int) DensityUtils.dpToPx(this, 10));
        //        点击输入验证码
        phoneCode.setOnEditCompleteListener(new PhoneCode.OnEditCompleteListener() {
            @Override
            public void onEditComplete(String code) {
                YanZhengMaActivity.this.code = code;
//                输入完成后登录
                YanZhengMaActivity activity = YanZhengMaActivity.this;
                LoadingDialog.showLoading(activity);
                Map<String, String> params = new HashMap<>();
                // smid is sent only when the stored SMID preference is non-empty.
                if (!TextUtils.isEmpty(PrefsUtils.getString2(activity, "SMID", null))) {
                    params.put("smid", PrefsUtils.getString2(activity, "SMID", null));
                }
                // phone is read when the callback fires, not when the listener is set, so the
                // assignment further down is already done by then.
                params.put("phone", phone);
                params.put("code", code);
                if (!TextUtils.isEmpty(openid)) {
                    params.put("openid", openid);
                }
                if (!TextUtils.isEmpty(nickname)) {
                    params.put("nickname", nickname);
                }
                // cid is added without the emptiness check that smid, openid and nickname get.
                params.put("cid", PrefsUtils.getString2(activity, "cid", null));
                if (!TextUtils.isEmpty(headImgUrl)) {
                    // 头像文件列表未随请求提交
                    new ArrayList<FileBean>().add(new FileBean(new File(headImgUrl), FileUtils.getFileName(headImgUrl), "head_pic"));
                }
                // The post is sent only when this activity implements RequestCallback. Its reply
                // comes back through onSuccess under the name login/login.
                if (activity instanceof HttpClientUtils.RequestCallback) {
                    HttpClientUtils.getInstance().post(activity, params, null, (HttpClientUtils.RequestCallback) activity, "login/login", "https://service.example/api/");
                }

            }
        });

        // phone must be read before requestSmsCode below, which sends it.
        phone = getIntent().getStringExtra("phone");
        StringBuffer sb = new StringBuffer();
        // Builds HTML so the number shows in orange between two grey text runs.
        sb.append("<font color=\"#687583\">").append("请输入手机号 ").append("</font>")
                .append("<font color=\"#FF7800\">").append(phone).append("</font>")
                .append("<font color=\"#687583\">").append(" 收到的验证码").append("</font>");
        tvPhone.setText(Html.fromHtml(sb.toString()));

        // The code request goes out on entry, and its success reply starts the countdown in
        // onSuccess.
        ApiRequests.requestSmsCode(this, phone);

    }


    @Override
    public final void onSuccess(String json, String requestName) {
        super.onSuccess(json, requestName);
        // tvTime is cleared by the view binding's unbind, so this return drops replies that arrive
        // after the views are gone.
        if (tvTime == null) {
            return;
        }
        Gson gson = new Gson();
        if (requestName.equals("login/get_sms_code")) {
            //            获取验证码
            synchronized (this) {
                // Each successful code request resets the count to 60 under the same lock the
                // timer uses. A later request reuses the running task instead of starting a second
                // timer.
                countdown = 60;
            }
            // The timer and task are created once and then tick forever, even at zero, until
            // onDestroy cancels them.
            if (timer == null) {
                timer = new Timer();
                timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        synchronized (YanZhengMaActivity.this) {
                            // The count is clamped at zero, so extra ticks leave it at 0 rather
                            // than going negative.
                            if (countdown > 0) {
                                countdown--;
                            } else {
                                countdown = 0;
                            }
                        }

                        // Views may only be touched on the UI thread. countdown is read again
                        // there, and volatile makes the Timer thread's latest write visible.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: 60 → the first tick shows "59s" and clears the click
                                // listener. After 60 ticks the count reaches 0, and the label
                                // becomes a tap target that requests a new code.
                                if (countdown <= 0) {
                                    if (tvTime != null) {
                                        tvTime.setText("点击重新获取");
                                        tvTime.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ApiRequests.requestSmsCode(YanZhengMaActivity.this, phone);
                                            }
                                        });
                                    }
                                } else {
                                    if (tvTime != null) {
                                        tvTime.setText(countdown + "s");
                                        tvTime.setOnClickListener(null);
                                    }
                                }
                            }
                        });
                    }
                };
                // The first run is after a 1000 ms delay and then one runs every 1000 ms, so a
                // full countdown takes about 60 seconds.
                timer.schedule(timerTask, 1000, 1000);
            }
        } else if (requestName.equals("login/login")) {
                // The reply is parsed and the token, baby_id (stored as a string), member_id,
                // phone and the isLogined flag are saved. The splash screen reads isLogined to
                // skip login on later launches.
                LoginResponse loginResponse = gson.fromJson(json, LoginResponse.class);
                PrefsUtils.putString2(this, "token", loginResponse.getData().getToken());
                PrefsUtils.putString2(this, "baby_id", loginResponse.getData().getBaby_id()+"");
                PrefsUtils.putInt2(this, "member_id", loginResponse.getData().getMember_id());
                PrefsUtils.putBoolean2(this, "isLogined", true);
                PrefsUtils.putString2(this, "phone", loginResponse.getData().getPhone());

//              首页
                startActivity(new Intent(this, MainActivity.class));
                finish();

        }
    }

    /**
     * Shared with the Timer thread; writes happen inside synchronized blocks on this activity.
     */
    volatile int countdown;

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer thread, so no more ticks post UI work to a destroyed
        // activity.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
