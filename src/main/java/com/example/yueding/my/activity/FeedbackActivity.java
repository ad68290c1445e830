/*
 * Collects feedback text, a phone number and at most one image, then posts them to
 * "members/member_idea_add". The image button opens a CameraDialog. The camera choice writes to a
 * timestamped file under StoragePaths.cameraDir with request code 20, and the album choice goes
 * through ImagePicker. onActivityResult handles request codes 20 and 1 by replacing selectedImages
 * and previewing its first entry. Sending builds the parameter map, wraps each selected path in a
 * FileBean and posts with this activity as callback, and onSuccess shows a toast and finishes.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.app.StoragePaths;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.FileBean;
import com.example.yueding.utils.BitmapUtils;
import com.example.yueding.utils.FileUtils;
import com.example.yueding.utils.GlideImageLoader;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.CameraDialog;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_upload_img)
    ImageView ivUploadImg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_send)
    Button tvSend;

    /**
     * Set just before the camera is launched and read back in onActivityResult, since the camera
     * writes the photo to this path.
     */
    String imagePath;
    ArrayList<String> selectedImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle2(R.string.feedback_title);
        selectedImages = new ArrayList<>();
    }

    @OnClick({R.id.iv_upload_img, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_upload_img:
                new CameraDialog(this, new CameraDialog.CameraDialogListener() {
                    @Override
                    public void onCamera() {
                        Intent openCameraIntent = new Intent(
                                MediaStore.ACTION_IMAGE_CAPTURE);
                        // Building the name from the current time gives each capture its own file.
                        imagePath = StoragePaths.cameraDir + System.currentTimeMillis() + ".jpg";
                        File file = new File(imagePath);
                        Uri imageUri = FileUtils.getUriForFile(FeedbackActivity.this, file);
                        // 指定照片保存路径
                        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                imageUri);
                        startActivityForResult(openCameraIntent, 20);
                    }

                    @Override
                    public void onAlbum() {
                        ImagePicker.a();
                        ImagePicker.a("");
                        ImagePicker.a(false);
                        ImagePicker.b();
                        ImagePicker.c();
                        ImagePicker.a(1);
                        ImagePicker.d();
                        ImagePicker.a(selectedImages);
                        ImagePicker.a(new GlideImageLoader());
                        ImagePicker.a(FeedbackActivity.this);
                    }

                    @Override
                    public void onVideo() {

                    }
                }).show();

                break;
            case R.id.tv_send:
                // Empty content stops the send silently, while an empty phone is still sent.
                if (TextUtils.isEmpty(etContent.getText())) {
                    return;
                }
                String info = etContent.getText().toString();
                String phone = etPhone.getText().toString();
                // The loading dialog is shown only when there are images to upload.
                if (selectedImages != null && selectedImages.size() > 0)
                    LoadingDialog.showLoading(this);
                Map<String,String> params=new HashMap<>();
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token",null))) {
                    params.put("token", PrefsUtils.getString2(this, "token",null));
                }
                params.put("info",info);
                params.put("phone",phone);
                ArrayList<FileBean> files = new ArrayList<>();
                if (selectedImages != null && selectedImages.size() > 0) {
                    for (String path : selectedImages) {
                        // Each selected path becomes a FileBean built from the file and the name
                        // FileUtils derives from the path.
                        files.add(new FileBean(new File(path), FileUtils.getFileName(path), ""));
                    }
                }

                // The file list is empty when no image was chosen, and the request still goes out.
                HttpClientUtils.getInstance().doPost(this, params,files, this,
                        "members/member_idea_add", "https://backend.example/api/");
                break;
        }

    }

    @Override
    public void onSuccess(String response, String url) {
        super.onSuccess(response, url);
        ToastUtils.showToast(this,"");
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 20 && resultCode == RESULT_OK) {//拍照返回
            // Clearing first keeps one image, and the path returned by processImage replaces the
            // raw capture path.
            selectedImages.clear();
            String path = BitmapUtils.processImage(this, imagePath);
            selectedImages.add(path);
            GlideImageLoader2.loadImageWithSize(this, selectedImages.get(0), ivUploadImg, 5);
        }

        if (requestCode == 1 && resultCode == RESULT_OK) {
            // The "selectItems" extra replaces the current selection, and the first entry is
            // previewed.
            selectedImages.clear();
            if (data.getStringArrayListExtra("selectItems") != null)
                selectedImages.addAll(data.getStringArrayListExtra("selectItems"));
            GlideImageLoader2.loadImageWithSize(this, selectedImages.get(0), ivUploadImg, 5);
        }
    }
    @Override public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    @Override public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
