/*
 * First-run guide screen: three pages inflated from one layout are swiped in a ViewPager, with
 * three indicator dots, and an agreement dialog is shown when the screen opens. Leaving the guide
 * is gated on canEnter, which is set only by onPermissionsGranted. Accepting the agreement makes
 * AgreementClickHandler start the PermissionRequester, which asks for getRequiredPermissions; this
 * activity is passed to the requester as its PermissionCallback, and onRequestPermissionsResult
 * forwards results to it first. Once permissions are granted, a device identifier is saved as
 * SMID. After that, the skip button or the last page's button opens MainActivity or LoginActivity,
 * depending on the stored isLogined flag.
 */
package com.example.yueding.activity;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.utils.PermissionCallback;
import com.example.yueding.utils.PermissionRequester;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.dialog.AgreementDialog;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity implements PermissionCallback {
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.point1)
    ImageView point1;
    @BindView(R.id.point2)
    ImageView point2;
    @BindView(R.id.point3)
    ImageView point3;
    @BindView(R.id.btn_back)
    Button btnBack;
    private View page1, page2, page3;
    private ImageView guideImage1, guideImage2, guideImage3;
    private TextView titleText1, titleText2, titleText3;
    private TextView infoText1, infoText2, infoText3;
    private TextView enterButton;

    /**
     * Order matters: the adapter shows pages.get(i) at position i, and onPageSelected handles
     * exactly positions 0 to 2.
     */
    private List<View> pages = new ArrayList<>();

    /**
     * Stays false until permissions are granted; while it is false, enterMain returns at once, so
     * both entry buttons do nothing.
     */
    private boolean canEnter;
    /**
     * Package-private so that AgreementClickHandler can start the request once the user agrees.
     */
    PermissionRequester permissionHelper;

    @Override
    public final void initViews() {
        super.initViews();

        hideTitleBar();

        // Must exist before the agreement dialog is shown at the end of this method, because
        // agreeing calls into it.
        permissionHelper = new PermissionRequester(this, this);

        // Each page is inflated on its own from the same layout, so the findViewById calls below
        // resolve only within that page.
        page1 = View.inflate(this, R.layout.layout_guide_item, null);
        page2 = View.inflate(this, R.layout.layout_guide_item, null);
        page3 = View.inflate(this, R.layout.layout_guide_item, null);

        guideImage1 = (ImageView) page1.findViewById(R.id.iv_guide);
        guideImage1.setImageResource(R.mipmap.guide1);
        titleText1 = (TextView) page1.findViewById(R.id.tv_title);
        titleText1.setText(R.string.guide_info11);
        infoText1 = (TextView) page1.findViewById(R.id.tv_info);
        infoText1.setText(R.string.guide_info12);

        guideImage2 = (ImageView) page2.findViewById(R.id.iv_guide);
        guideImage2.setImageResource(R.mipmap.guide2);
        titleText2 = (TextView) page2.findViewById(R.id.tv_title);
        titleText2.setText(R.string.guide_info21);
        infoText2 = (TextView) page2.findViewById(R.id.tv_info);
        infoText2.setText(R.string.guide_info22);

        guideImage3 = (ImageView) page3.findViewById(R.id.iv_guide);
        guideImage3.setImageResource(R.mipmap.guide3);
        titleText3 = (TextView) page3.findViewById(R.id.tv_title);
        titleText3.setText(R.string.guide_info31);
        infoText3 = (TextView) page3.findViewById(R.id.tv_info);
        infoText3.setText(R.string.guide_info32);
        // Only the third page's tv_btn is made visible here, and it gets the click listener that
        // leads out of the guide.
        enterButton = (TextView) page3.findViewById(R.id.tv_btn);
        enterButton.setVisibility(View.VISIBLE);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterMain();
            }
        });

        pages.add(page1);
        pages.add(page2);
        pages.add(page3);

        mViewPager.setAdapter(new GuidePagerAdapter());
        // Position 0 is shown first, so its dot is lit here; ViewPager does not call
        // onPageSelected for the initial page.
        updateIndicators(true, false, false);
        btnBack.setVisibility(View.VISIBLE);

        // Appears on every launch of this screen; the user cannot leave until they agree here and
        // permissions are then granted.
        new AgreementDialog(this, new AgreementClickHandler(this)).show();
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

    @Override
    public final void initData() {
        super.initData();
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each position lights its own dot. The back button is hidden only on the last
                // page, where the page's own enter button takes over. For example, swiping to
                // position 2 lights point3 and sets btnBack to GONE.
                switch (position) {
                    case 0:
                        updateIndicators(true, false, false);
                        btnBack.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        updateIndicators(false, true, false);
                        btnBack.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        updateIndicators(false, false, true);
                        btnBack.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        enterMain();
    }

    /**
     * Returns without doing anything until permissions are granted. Otherwise it routes by the
     * stored isLogined flag, which defaults to false, so a first launch goes to LoginActivity. It
     * then finishes so that back does not return to the guide.
     */
    private void enterMain() {
        if (!canEnter) {
            return;
        }
        if (PrefsUtils.getBoolean2(this, "isLogined", false)) {
            Intent intent = new Intent(GuideActivity.this, MainActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(GuideActivity.this, LoginActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public final String[] getRequiredPermissions() {
        // The set that PermissionRequester asks for; READ_PHONE_STATE is what allows getDeviceId
        // below to read the telephony ID.
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    @Override
    public final void onPermissionsGranted() {
        TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        String deviceId = tm.getDeviceId();
        // If the telephony ID is null or empty, ANDROID_ID from Settings.Secure is used instead.
        // LoginActivity refuses both login paths while SMID is empty.
        if (deviceId == null || TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(
                    getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
        // canEnter and both preference writes all happen in this one call, so the values are
        // stored before any button tap can act on them.
        canEnter = true;
        PrefsUtils.putString2(this, "SMID", deviceId);
        PrefsUtils.putBoolean2(this, "noFirstOpen", true);
    }

    @Override
    public final void onPermissionsDenied() {
        // Denying permissions closes the guide, just as declining the agreement does.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The helper sees the result first; a true return means it handled this request, so the
        // default handling is skipped.
        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adapter over the fixed pages list. instantiateItem adds the prebuilt view instead of
     * creating a new one, and destroyItem removes it again, so the same three views are reused
     * each time they scroll back into view.
     */
    final class GuidePagerAdapter extends PagerAdapter {
        @Override
        public final int getCount() {
            return pages.size();
        }

        @Override
        public final Object instantiateItem(ViewGroup container, int position) {
            ((ViewPager) container).addView(pages.get(position));

            return pages.get(position);
        }

        @Override
        public final void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView(pages.get(position));
        }

        @Override
        public final boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the page view itself as the key object.
            return view == object;
        }
    }

    /**
     * Sets each dot's background to point_on or point_off; every caller passes exactly one true.
     */
    private void updateIndicators(boolean on1, boolean on2, boolean on3) {
        if (on1) {
            point1.setBackgroundResource(R.drawable.point_on);
        } else {
            point1.setBackgroundResource(R.drawable.point_off);
        }
        if (on2) {
            point2.setBackgroundResource(R.drawable.point_on);
        } else {
            point2.setBackgroundResource(R.drawable.point_off);
        }
        if (on3) {
            point3.setBackgroundResource(R.drawable.point_on);
        } else {
            point3.setBackgroundResource(R.drawable.point_off);
        }
    }



    @Override
    public final int getLayoutId() {
        return R.layout.activity_guide;
    }
}
