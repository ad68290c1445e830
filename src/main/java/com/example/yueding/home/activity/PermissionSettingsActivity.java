/*
 * Lets the user choose between two permission levels, view-only ("0") and recorder ("1"), shown by
 * which of two check images is visible. The starting choice comes from the "type" intent extra.
 * Tapping either row switches the choice, and the confirm button posts a NameEvent carrying the
 * choice on the default EventBus and closes the screen.
 */
package com.example.yueding.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.NameEvent;
import com.example.yueding.utils.StatusBarUtils;

import org.greenrobot.eventbus.EventBus;

public class PermissionSettingsActivity extends BaseActivity {
    @BindView(R.id.look_linear)
    LinearLayout lookLinear;
    @BindView(R.id.duigou_image)
    ImageView duigouImage;
    @BindView(R.id.jiluyuan_linear)
    LinearLayout jiluyuanLinear;
    @BindView(R.id.queding)
    TextView queding;
    @BindView(R.id.look_image)
    ImageView look_image;
    // "1" = recorder option selected, "0" = view-only option selected
    String type;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_permissionsettings;
    }

    @Override
    public final void initViews() {
        super.initViews();
        StatusBarUtils.setStatusBarColor2(PermissionSettingsActivity.this, R.color.transparent);
        setBackClickListener();
        setTitle3("权限设置");
        String  typeStr = getIntent().getStringExtra("type");
        // The extra must be present, because equals is called on it; any value other than "1"
        // starts on view-only.
        if (typeStr.equals("1")){
            type = "1";
            duigouImage.setVisibility(View.VISIBLE);
            look_image.setVisibility(View.INVISIBLE);
        } else {
            type = "0";
            duigouImage.setVisibility(View.INVISIBLE);
            look_image.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.look_linear, R.id.jiluyuan_linear, R.id.queding})
    public void onViewClicked(View view) {
        // The two rows only switch the local choice and the visible check mark. Nothing is sent
        // until "queding" is tapped.
        switch (view.getId()) {
            case R.id.look_linear:
                type = "0";
                duigouImage.setVisibility(View.INVISIBLE);
                look_image.setVisibility(View.VISIBLE);
                break;
            case R.id.jiluyuan_linear:
                type = "1";
                duigouImage.setVisibility(View.VISIBLE);
                look_image.setVisibility(View.INVISIBLE);
                break;
            case R.id.queding:
                // Subscribers receive "0" or "1" as a string and must compare it as text.
                EventBus.getDefault().post(new NameEvent(type));
                finish();
                break;
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Each onResume is paired with the StatService.onPause call below.
        StatService.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
