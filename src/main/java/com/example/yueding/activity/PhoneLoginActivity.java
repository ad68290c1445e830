/*
 * Collects a phone number, rejects it if it is empty or fails CommonUtils.isValidPhone, then opens
 * YanZhengMaActivity with the number and any wx_login_bean it received. The from extra only picks
 * the title: "wx_login" gives login_phone_bind, while anything else, including null, gives
 * login_phone_title.
 */
package com.example.yueding.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.WxLoginResponse;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.ToastUtils;

public class PhoneLoginActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_next)
    Button tvNext;

    private String from;
    /**
     * May be null when the screen is opened without this extra; it is forwarded unchanged either
     * way.
     */
    private WxLoginResponse wxLoginBean;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public final void initViews() {
        super.initViews();
        hideTitleBar();
        from = getIntent().getStringExtra("from");
        wxLoginBean = (WxLoginResponse) getIntent().getSerializableExtra("wx_login_bean");

        // The top padding adds the status bar height to the 10 dp, since the title bar is hidden.
        // For example, if dip2px(10) gives 30 px and the status bar is 72 px, the sides get 30 px
        // and the top gets 102 px.
        ivBack.setPadding((int) DensityUtils.dip2px(this, 10),
                DensityUtils.getStatusBarHeight(this) + (int) DensityUtils.dip2px(this, 10),
                (int) DensityUtils.dip2px(this, 10),
                (int) DensityUtils.dip2px(this, 10));
        // Keeps the keyboard hidden on entry even though the screen has a phone field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // from is null-checked before equals is called on it.
        if (from != null) {
            if (from.equals("wx_login")) {
                tvTitle.setText(getResources().getString(R.string.login_phone_bind));
                return;
            }
        }
        tvTitle.setText(getResources().getString(R.string.login_phone_title));
    }

    @OnClick({R.id.iv_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_next:
                // The empty case is checked first so it gets its own message before validation.
                if (TextUtils.isEmpty(etPhone.getText())) {
                    ToastUtils.showToast(this, "手机号码不能为空！");
                    return;
                }
                if (!CommonUtils.isValidPhone(etPhone.getText().toString())) {
                    ToastUtils.showToast(this, "请输入正确的手机号码！");
                    return;
                }
                Intent intent = new Intent(this, YanZhengMaActivity.class);
                intent.putExtra("phone", etPhone.getText().toString());
                // The bean is passed on as received, even when null, so the next screen sees the
                // same value.
                intent.putExtra("wx_login_bean", wxLoginBean);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
