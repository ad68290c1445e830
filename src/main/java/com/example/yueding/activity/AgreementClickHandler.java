/*
 * Handles the two choices in GuideActivity's agreement dialog. Agreeing saves the agreement_agree
 * flag, dismisses the loading dialog and starts the activity's permission request. Disagreeing
 * closes the guide screen.
 */
package com.example.yueding.activity;

import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.widget.dialog.AgreementDialog;

/**
 * 用户协议对话框事件监听
 */
final class AgreementClickHandler implements AgreementDialog.OnAgreementListener {

    final GuideActivity activity;

    AgreementClickHandler(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAgree() {
        PrefsUtils.putBoolean2(activity, "agreement_agree", true);
        GuideActivity.dismissLoading();
        activity.permissionHelper.requestPermissionsIfNeeded();
    }

    @Override
    public final void onDisagree() {
        activity.finish();
    }
}
