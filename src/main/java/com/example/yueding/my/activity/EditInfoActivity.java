/*
 * Edits the member's profile: name, sex, birthday and avatar. Fields are prefilled from the
 * serializable "bean" extra. A tap on the head runs the permission check, then a camera-or-album
 * dialog, then the image grid activity with request code 100, and onActivityResult stores the
 * picked path in coverPath and previews it. Save sends the name, sex, birthday and coverPath
 * through ApiRequests.updateMember; onSuccess then shows a toast, posts a LogoutEvent and
 * finishes.
 */
package com.example.yueding.my.activity;

import android.Manifest;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.yueding.R;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.MemberInfoResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.ImagePickerLoader;
import com.example.yueding.utils.PermissionCallback;
import com.example.yueding.utils.PermissionRequester;
import com.example.yueding.utils.TimeFormatUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.CameraDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditInfoActivity extends BaseActivity implements PermissionCallback {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    private MemberInfoResponse.DataBean memberBean;
    private List<String> sexOptions;
    /**
     * 1 or 2; it starts at 1 and chooses the placeholder avatar for every image load.
     */
    int sex = 1;
    /**
     * Empty until an image is picked; it is sent as the avatar path on save.
     */
    String coverPath = "";
    PermissionRequester permissionHelper;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_info;
    }

    @Override
    public final void initViews() {
        super.initViews();

        setBackClickListener();
        setTitle2(R.string.edit_info_title);
        // Only the name is required; an empty birthday is sent as "".
        setRightText(getResources().getString(R.string.edit_info_save), null, view -> {
            if (TextUtils.isEmpty(etName.getText())) {
                ToastUtils.showToast(EditInfoActivity.this, "名字不能为空！");
            } else {
                if (TextUtils.isEmpty(tvBirthday.getText())) {
                    ApiRequests.updateMember(EditInfoActivity.this, etName.getText().toString(), sex, "", coverPath);
                } else {
                    ApiRequests.updateMember(EditInfoActivity.this, etName.getText().toString(), sex, tvBirthday.getText().toString(), coverPath);
                }
            }
        });

        // The order matters: the sex picker returns an index into this list, so index 0 maps to
        // sex 1 and index 1 to sex 2.
        sexOptions = new ArrayList<>();
        sexOptions.add("男");
        sexOptions.add("女");

        // With no bean the fields stay empty and sex keeps its default of 1.
        memberBean = (MemberInfoResponse.DataBean) getIntent().getSerializableExtra("bean");
        if (memberBean != null) {
            etName.setText(memberBean.getNickname());
            sex = memberBean.getSex();
            // Any value other than 2 is treated as 1, so a stored 0 shows as "男" and is saved as
            // 1.
            if (sex == 2) {
                tvSex.setText("女");
                // The placeholder is shown at once, and the same resource is the fallback for the
                // remote picture.
                ivHead.setImageResource(R.mipmap.head_women);
                GlideImageLoader2.loadImageWithResource(this, memberBean.getHead_pic(), R.mipmap.head_women, ivHead);
            } else {
                sex = 1;
                tvSex.setText("男");
                ivHead.setImageResource(R.mipmap.head_man);
                GlideImageLoader2.loadImageWithResource(this, memberBean.getHead_pic(), R.mipmap.head_man, ivHead);
            }
            tvBirthday.setText(memberBean.getBirthday());
        }
        // Built with this activity as the callback, so onPermissionsGranted or onPermissionsDenied
        // is called back here.
        permissionHelper = new PermissionRequester(this, EditInfoActivity.this);
        // Configures the shared ImagePicker instance here, before any ImageGridActivity launch.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.k = new ImagePickerLoader();
        imagePicker.e = true;
        imagePicker.d = false;
        imagePicker.f = false;
        imagePicker.c = 1;
        imagePicker.l = CropImageView.Style.CIRCLE;
        imagePicker.i = 800;
        imagePicker.j = 800;
        imagePicker.g = 100;
        imagePicker.h = 100;
    }

    @Override
    public final void onSuccess(String responseBody, String path) {
        super.onSuccess(responseBody, path);
        ToastUtils.showToast(EditInfoActivity.this, "修改成功！");
        // The same steps run for every reply path: a toast, the event for subscribers, then
        // closing the screen.
        EventBus.getDefault().post(new LogoutEvent());
        finish();
    }

    @OnClick({R.id.iv_head, R.id.tv_sex, R.id.tv_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                permissionHelper.requestPermissionsIfNeeded();
                break;
            case R.id.tv_sex:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(EditInfoActivity.this, options1 -> {
                    // options1 is the chosen index; the label is shown, and sex becomes 1 or 2 by
                    // comparing that label.
                    tvSex.setText(sexOptions.get(options1));
                    if (sexOptions.get(options1).equals("男")) {
                        sex = 1;
                    } else if (sexOptions.get(options1).equals("女")) {
                        sex = 2;
                    }
                })
                        .a("确定").b("取消")//确定和取消的自定义
                        .a()
                        .a(getResources().getColor(R.color.main_bottom_text_color_pressed))
                        .b(getResources().getColor(R.color.main_bottom_text_color_normal))
                        .c(getResources().getColor(R.color.white)).b()
                        .c();
                // The options list is supplied before the picker is shown.
                pvOptions.a(sexOptions);
                pvOptions.c();
                break;
            case R.id.tv_birthday:

                new TimePickerBuilder(EditInfoActivity.this, date -> {// 选中事件回调
                    // The picked date is stored as text, for example 2020-03-05, and save sends
                    // that text.
                    tvBirthday.setText(TimeFormatUtils.formatDate(date, "yyyy-MM-dd"));
                })
                        .a("确定").b("取消")//确定和取消的自定义
                        .a().a(getResources().getColor(R.color.main_bottom_text_color_pressed))
                        .b(getResources().getColor(R.color.main_bottom_text_color_normal))
                        .c(getResources().getColor(R.color.white)).b()
                        .c().c();
                break;
        }
    }

    @Override
    public final String[] getRequiredPermissions() {
        // Storage and camera access are asked for together because the dialog offers both the
        // camera and the album.
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA};
    }

    @Override
    public final void onPermissionsGranted() {
        // The dialog is kept in a field so its own listener can dismiss it after starting the
        // picker.
        avatarDialog = new CameraDialog(this, new CameraDialog.CameraDialogListener() {
            @Override
            public void onCamera() {
                Intent intent = new Intent(EditInfoActivity.this, ImageGridActivity.class);
                // The "TAKE" extra makes this launch differ from the album one; both use request
                // code 100, which onActivityResult matches.
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
                avatarDialog.dismiss();
            }

            @Override
            public void onAlbum() {
                Intent intent = new Intent(EditInfoActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                avatarDialog.dismiss();
            }

            @Override
            public void onVideo() {

            }
        });
        avatarDialog.show();
    }

    CameraDialog avatarDialog;

    @Override
    public final void onPermissionsDenied() {
        ToastUtils.showToast(EditInfoActivity.this, "需要存储和相机权限才能更换头像");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper handles the result first; when it returns true the result is consumed and
        // super is skipped.
        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1004 together with request code 100 and non-null data is handled; the
        // first returned item becomes the avatar.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                coverPath = images.get(0).path;
                Log.e("coverPath", coverPath);
                // The placeholder follows the current sex, so changing sex before picking changes
                // the fallback image.
                if (sex == 2) {
                    GlideImageLoader2.loadImageWithResource(this, coverPath, R.mipmap.head_women, ivHead);
                } else {
                    GlideImageLoader2.loadImageWithResource(this, coverPath, R.mipmap.head_man, ivHead);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with StatService.onPause in onPause.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
