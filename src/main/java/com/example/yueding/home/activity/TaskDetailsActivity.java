/*
 * Shows a task as a bottom-sheet window where the user attaches photos, one video or one audio
 * recording, adds a note and a scope, then reports success or failure to the server. A single mode
 * field decides which attachment area is visible and what is uploaded; updateViewState redraws
 * from it and wipes the attachment lists whenever mode returns to none. Photos arrive through
 * onActivityResult. Video is probed on a worker thread and handed back through messageHandler, and
 * audio comes in as a MessageEvent. Either result button fills compressedPaths, compressing photos
 * first, and submitTask picks the request by type_id; onSuccess posts events and closes.
 */
package com.example.yueding.home.activity;

import android.Manifest;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.app.StoragePaths;
import com.example.yueding.event.ExitEvent;
import com.example.yueding.event.MessageEvent;
import com.example.yueding.event.StringEvent;
import com.example.yueding.event.TaskFinishEvent;
import com.example.yueding.event.UpdateEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.activity.RecordActivity;
import com.example.yueding.dynamic.adapter.ReleaseImgListAdapter;
import com.example.yueding.response.BadyTaskFinishBean;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.BitmapUtils;
import com.example.yueding.utils.DensityUtils;
import com.example.yueding.utils.FileUtils;
import com.example.yueding.utils.GlideImageLoader;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.PermissionCallback;
import com.example.yueding.utils.PermissionRequester;
import com.example.yueding.utils.TimeFormatUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.example.yueding.widget.dialog.CameraDialog;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.dialog.PrivacyChoiceDialog;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.ListVideoPlayer;
import com.example.yueding.widget.videoplayer.PlayerContainer;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.e;
import top.zibin.luban.f;

/**
 * Acts as its own permission callback, so a tap on the default image button leads to
 * onPermissionsGranted or onPermissionsDenied, and as the scope dialog's listener, which feeds
 * onScopeSelected.
 */
public class TaskDetailsActivity extends BaseActivity implements PermissionCallback, PrivacyChoiceDialog.OnPrivacyChoiceListener {
    @BindView(R.id.taskdetails_leftimage)
    ImageView taskdetailsLeftimage;
    @BindView(R.id.taskdetails_rightimage)
    ImageView taskdetailsRightimage;
    @BindView(R.id.taskdetails_bottom_linear)
    LinearLayout taskdetailsBottomLinear;
    @BindView(R.id.detaildelect_image)
    ImageView detaildelectImage;
    @BindView(R.id.task_title)
    TextView task_title;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.textview_number)
    TextView textviewNumber;
    @BindView(R.id.win_score)
    TextView win_score;
    @BindView(R.id.lose_score)
    TextView lose_score;
    @BindView(R.id.top)
    RelativeLayout top;
    @BindView(R.id.task_success_image)
    ImageView task_success_image;
    @BindView(R.id.task_fail_image)
    ImageView task_fail_image;
    @BindView(R.id.success_linear)
    LinearLayout successLinear;
    @BindView(R.id.fail_linear)
    LinearLayout failLinear;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.moren_yuyin)
    ImageView morenYuyin;
    @BindView(R.id.jz_video_player)
    ListVideoPlayer jzVideoPlayer;
    @BindView(R.id.ll_mp3_container)
    PlayerContainer llMp3Container;
    @BindView(R.id.jzvd_mp3)
    JzvdStdMp3 jzvdMp3;
    @BindView(R.id.iv_mp3_delete)
    ImageView ivMp3Delete;
    @BindView(R.id.moren_image)
    ImageView morenImage;
    @BindView(R.id.iv_mp4_delete)
    ImageView ivMp4Delete;
    @BindView(R.id.ll_player_container)
    PlayerContainer llPlayerContainer;
    @BindView(R.id.ed_taskdetails)
    EditText edTaskdetails;
    @BindView(R.id.skyk_linear)
    LinearLayout skykLinear;
    @BindView(R.id.tv_skyk)
    TextView tvSkyk;
    PrivacyChoiceDialog selectDialog;
    /**
     * Index of the scope picked in the dialog, sent as a string on submit; it stays 0 until the
     * user picks one.
     */
    private int selectedIndex;
    @BindView(R.id.tv_rwbx)
    TextView tvRwbx;
    @BindView(R.id.rwbx_linear)
    LinearLayout rwbxLinear;
    @BindView(R.id.number_linear)
    LinearLayout number_linear;
    @BindView(R.id.mp3_linear)
    LinearLayout mp3Linear;
    @BindView(R.id.mp4_constraint)
    ConstraintLayout mp4Constraint;

    /**
     * Source list for upload: photo paths in grid order, or the single video path, or the single
     * audio path, depending on mode.
     */
    private ArrayList<String> imagePaths; // 要上传的图片、视频或录音路径
    String videoPath; // 视频路径
    private String thumbnailPath; // 视频封面图片缓存路径
    private String videoDuration;
    /**
     * Set just before the camera is launched so onActivityResult knows where the photo was
     * written.
     */
    String cameraImagePath;

    private CameraDialog pickerDialog;
    PermissionRequester permissionHelper;
    // 关闭页面时使用的动画
    private int exitAnim;
    private int enterAnim;

    private ReleaseImgListAdapter imageAdapter;
    /**
     * Grid items for the adapter: the picked photo paths plus an "add" entry while fewer than nine
     * photos are shown.
     */
    private ArrayList<String> displayImages;//集合里面的add显示
    // 所有选择的数据的集合
    ArrayList<String> selectedImages;

    /**
     * Filled fresh on each result tap: compressed photo files, or a copy of imagePaths for the
     * other modes; submitTask reads only this list.
     */
    private List<String> compressedPaths; //压缩后的图片路径

    BadyTaskFinishBean taskResult;

    private static final int CODE_CAMERA = 20;
    private static final int CODE_CAMERA_VIDEO = 21;
    private static final int CODE_GALLERY = 1;

    /**
     * "1" for the success button and "0" for failure; sent with the request and echoed in
     * TaskFinishEvent.
     */
    String resultType;

    /**
     * Mode codes below are also sent as the media type in the finish request, so their numeric
     * values matter beyond this screen.
     */
    private static final int STATUS_NONE = 4;
    private static final int STATUS_RECORD_VIDEO = 1;
    private static final int STATUS_RECORD_MP3 = 2;
    private static final int STATUS_SELECT_IMAGE = 3;

    private int mode = STATUS_NONE; // 默认为未添加状态

    @Override
    public void initViews() {
        // Window setup has to run after super so the layout exists before the bound views are
        // touched below.
        super.initViews();
        hideTitleBar();
        Window dialogWindow = getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        Log.e("555", DensityUtils.getScreenHeight(TaskDetailsActivity.this) + "");
        // Sizes the window to the screen minus the status bar and pins it to the bottom; e.g. 2340
        // px screen and 80 px status bar give a 2260 px tall sheet.
        lp.height = DensityUtils.getScreenHeight(TaskDetailsActivity.this) - DensityUtils.getStatusBarHeight(TaskDetailsActivity.this);
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        this.getWindow().getDecorView().setBackgroundResource(R.drawable.topright_white_12shape);

        // Reads the theme's window animation style first, then pulls the close enter and exit
        // animations out of that style; 0 is the fallback when either lookup fails.
        TypedArray a = getTheme().obtainStyledAttributes(new int[]{
                android.R.attr.windowAnimationStyle
        });
        int resId = a.getResourceId(0, 0);
        a.recycle();

        a = getTheme().obtainStyledAttributes(resId,
                new int[]{
                        android.R.attr.activityCloseEnterAnimation,
                        android.R.attr.activityCloseExitAnimation,});
        enterAnim = a.getResourceId(0, 0);
        exitAnim = a.getResourceId(1, 0);
        a.recycle();
        displayImages = new ArrayList<>();
        selectedImages = new ArrayList<>();
        imagePaths = new ArrayList<>();

        task_title.setText(getIntent().getStringExtra("title"));
        content.setText(getIntent().getStringExtra("info"));
        GlideImageLoader2.loadImageWithResource(TaskDetailsActivity.this, getIntent().getStringExtra("icon"), R.mipmap.video, image);
        // A "color" extra tints both the rounded window background and the header; without it a
        // drawable background is used.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("color"))) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);// 矩形
            drawable.setCornerRadius(DensityUtils.dp2px(TaskDetailsActivity.this, 12.0F));
            drawable.setColor(Color.parseColor(getIntent().getStringExtra("color")));
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.getWindow().getDecorView().setBackgroundDrawable(drawable);

            top.setBackgroundColor(Color.parseColor(getIntent().getStringExtra("color")));
        } else {
            this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            this.getWindow().getDecorView().setBackgroundResource(R.drawable.taskdetails_back_12shape);

            top.setBackgroundColor(Color.parseColor(""));
        }
        // Initial scores assume a count of 1; the counter buttons later multiply by the count.
        win_score.setText("+" + getIntent().getIntExtra("win_score", 0));
        // A lose score of 0 is shown as "-0"; any other value is printed as received, with no sign
        // added.
        if (getIntent().getIntExtra("lose_score", 0) == 0) {
            lose_score.setText("-" + getIntent().getIntExtra("lose_score", 0));
        } else {
            lose_score.setText("" + getIntent().getIntExtra("lose_score", 0));
        }
        permissionHelper = new PermissionRequester(this, this);

        //type_id为1的是定时任务，其余为定量任务
        if (getIntent().getStringExtra("type_id").equals("1")) {
            task_fail_image.setImageDrawable(getResources().getDrawable(R.mipmap.jinbi));
            task_success_image.setImageDrawable(getResources().getDrawable(R.mipmap.jinbi));
        } else {
            task_fail_image.setImageDrawable(getResources().getDrawable(R.mipmap.candy));
            task_success_image.setImageDrawable(getResources().getDrawable(R.mipmap.candy));
        }
        // Runs with mode still none, so the default add buttons show and clearData empties the
        // freshly created lists.
        updateViewState();
        imageAdapter = new ReleaseImgListAdapter(this, displayImages);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        imgRecyclerView.setLayoutManager(layoutManager);
        // Guards against stacking a second spacing decoration if initViews runs again on the same
        // RecyclerView.
        if (imgRecyclerView.getItemDecorationCount() == 0) {
            imgRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2));
        }

        imgRecyclerView.setAdapter(imageAdapter);
    }


    @Override
    public void initData() {
        super.initData();
        // The listener is attached here rather than in initViews, so adapter callbacks work only
        // after initData has run.
        imageAdapter.listener = new ReleaseImgListAdapter.OnImageActionListener() {
            @Override
            public void onDeleteClick(int position) {
                // Deleting the last photo drops everything and returns to mode none, which brings
                // back the default add buttons.
                if (selectedImages.size() <= 1) {
                    displayImages.clear();
                    selectedImages.clear();
                    imagePaths.clear();
                    imageAdapter.notifyDataSetChanged();
                    mode = STATUS_NONE;
                    updateViewState();
                } else {
                    // With nine photos the grid had no "add" entry; appending one first keeps it
                    // after the removal. E.g. 9 photos, delete index 2: 10 items, then 8 photos
                    // plus "add".
                    if (selectedImages.size() == 9) {
                        displayImages.add("add");
                    }
                    displayImages.remove(position);
                    imageAdapter.notifyDataSetChanged();
                    // displayImages is trimmed unconditionally, but the two path lists only when
                    // the position is a real photo, which keeps the "add" entry out of them.
                    if (selectedImages != null && selectedImages.size() > position) {
                        selectedImages.remove(position);
                        imagePaths.remove(position);
                    }
                }
            }

            @Override
            public void onAddClick() {
                //选择图片
                com.lcw.library.imagepicker.a_2.a();
                com.lcw.library.imagepicker.a_2.a("");
                com.lcw.library.imagepicker.a_2.a(true);
                com.lcw.library.imagepicker.a_2.b();
                com.lcw.library.imagepicker.a_2.c();
                com.lcw.library.imagepicker.a_2.a(9);
                com.lcw.library.imagepicker.a_2.d();
                com.lcw.library.imagepicker.a_2.a(selectedImages);
                com.lcw.library.imagepicker.a_2.a(new GlideImageLoader());
                com.lcw.library.imagepicker.a_2.a(TaskDetailsActivity.this);
            }
        };
    }

    @OnClick({R.id.detaildelect_image, R.id.skyk_linear, R.id.taskdetails_leftimage, R.id.taskdetails_rightimage, R.id.success_linear, R.id.fail_linear, R.id.moren_image, R.id.iv_mp3_delete, R.id.moren_yuyin, R.id.iv_mp4_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detaildelect_image:
                TaskDetailsActivity.this.finish();
                break;
            case R.id.skyk_linear:
                if (selectDialog == null) {
                    selectDialog = new PrivacyChoiceDialog(this, this);
                }
                selectDialog.show();
                break;
            case R.id.taskdetails_leftimage:
                // The lower bound is checked against the shown text "1", so the count cannot drop
                // below one.
                if (!textviewNumber.getText().equals("1")) {
                    textviewNumber.setText((Integer.valueOf(textviewNumber.getText().toString()) - 1) + "");
                    // Scores are recomputed from the base extras times the new count; e.g.
                    // win_score 5 and a count of 3 gives "+15".
                    win_score.setText("+" + (getIntent().getIntExtra("win_score", 0) * Integer.valueOf(textviewNumber.getText().toString())));
                    if (getIntent().getIntExtra("lose_score", 0) == 0) {
                        lose_score.setText("-" + (getIntent().getIntExtra("lose_score", 0) * Integer.valueOf(textviewNumber.getText().toString())));
                    } else {
                        lose_score.setText("" + (getIntent().getIntExtra("lose_score", 0) * Integer.valueOf(textviewNumber.getText().toString())));
                    }
                }
                break;
            case R.id.taskdetails_rightimage:
                // No upper bound on the count; it is parsed from the TextView each time, so the
                // text must stay numeric.
                textviewNumber.setText((Integer.valueOf(textviewNumber.getText().toString()) + 1) + "");
                win_score.setText("+" + (getIntent().getIntExtra("win_score", 0) * Integer.valueOf(textviewNumber.getText().toString())));
                if (getIntent().getIntExtra("lose_score", 0) == 0) {
                    lose_score.setText("-" + (getIntent().getIntExtra("lose_score", 0) * Integer.valueOf(textviewNumber.getText().toString())));
                } else {
                    lose_score.setText("" + (getIntent().getIntExtra("lose_score", 0) * Integer.valueOf(textviewNumber.getText().toString())));
                }
                break;
            case R.id.fail_linear:
                // Clearing or creating compressedPaths first means a repeated tap never uploads
                // files left over from an earlier attempt.
                resultType = "0";
                if (compressedPaths == null) {
                    compressedPaths = new ArrayList<>();
                } else {
                    compressedPaths.clear();
                }

                // Only photo mode compresses; submission then happens asynchronously from the
                // compression callback instead of right here.
                if (mode == STATUS_SELECT_IMAGE) {
                    //顺序压缩
                    compressImages();
                } else if (mode == STATUS_RECORD_MP3 ||
                        mode == STATUS_RECORD_VIDEO ||
                        mode == STATUS_NONE) {
                    // Video, audio and none pass imagePaths through unchanged; in mode none that
                    // list was cleared, so only the note can satisfy submitTask.
                    compressedPaths.addAll(imagePaths);
                    submitTask();
                }
                break;
            case R.id.success_linear:
                resultType = "1";

                if (compressedPaths == null) {
                    compressedPaths = new ArrayList<>();
                } else {
                    compressedPaths.clear();
                }

                if (mode == STATUS_SELECT_IMAGE) {
                    //顺序压缩
                    compressImages();
                } else if (mode == STATUS_RECORD_MP3 ||
                        mode == STATUS_RECORD_VIDEO ||
                        mode == STATUS_NONE) {
                    compressedPaths.addAll(imagePaths);
                    submitTask();
                }
                break;
            case R.id.moren_image:
                // Permission flow ends in onPermissionsGranted, which opens the camera, album and
                // video dialog.
                permissionHelper.requestPermissionsIfNeeded();
                break;
            case R.id.moren_yuyin:
                // The recording screen reports back through addRecordCallback rather than an
                // activity result.
                startActivity(new Intent(TaskDetailsActivity.this, RecordActivity.class));
                break;
            case R.id.iv_mp3_delete:
                // Returning to mode none makes updateViewState clear imagePaths, so the recording
                // is no longer uploaded.
                mode = STATUS_NONE;
                updateViewState();
                break;
            case R.id.iv_mp4_delete:
                mode = STATUS_NONE;
                updateViewState();
                break;
        }
    }

    @Override
    public void onScopeSelected(int index, String scopeName) {
        selectedIndex = index;
        tvSkyk.setText(scopeName);
        // selectDialog is non-null here because only the skyk_linear tap creates and shows it.
        selectDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the path lists and then removes the working record, image and video folders; any
        // failure while deleting is ignored.
        clearData();
        try {
            FileUtils.deleteFiles(this, StoragePaths.recordDir);
            FileUtils.deleteFiles(this, StoragePaths.imageDir);
            FileUtils.deleteFiles(this, StoragePaths.videoDir);
        } catch (Exception e) {
        }

    }

    /**
     * Resets every attachment reference but leaves mode and compressedPaths alone; callers set
     * mode themselves.
     */
    private void clearData() {
        videoPath = null;
        thumbnailPath = null;
        videoDuration = null;
        cameraImagePath = null;

        if (selectedImages != null) {
            selectedImages.clear();
        }

        if (displayImages != null) {
            displayImages.clear();
        }

        if (imagePaths != null) {
            imagePaths.clear();
        }
    }

    @Override
    public String[] getRequiredPermissions() {
        // All four permissions are requested together; a denial closes the whole screen through
        // onPermissionsDenied.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
        };
    }

    @Override
    public void onPermissionsDenied() {
        finish();
    }

    // 申请权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper consumes results for its own request code; anything else falls through to the
        // base handling.
        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CODE_CAMERA && resultCode == RESULT_OK) {

            // cameraImagePath must still hold the path set in onCamera; it is cleared only by
            // clearData.
            BitmapUtils.processPhoto(TaskDetailsActivity.this, cameraImagePath);

            // 设置更新数据
            List<String> images = new ArrayList<>();
            // This list holds just the new photo, so the size check always passes and an "add"
            // entry follows it.
            images.add(cameraImagePath);
            selectedImages.add(cameraImagePath);

            imagePaths.add(cameraImagePath);

            // With a single path the check is always true, so the photo is always followed by an
            // "add" entry.
            if (images.size() < 9) {
                images.add("add");
            }
            // Appends to the existing grid instead of replacing it, so camera shots accumulate
            // after earlier picks.
            imageAdapter.addImages(images);

            // 设置媒体模式
            mode = STATUS_SELECT_IMAGE;

            // 更新界面
            updateViewState();
        }

        if (requestCode == CODE_CAMERA_VIDEO && resultCode == RESULT_OK) {
            LoadingDialog.showLoading(TaskDetailsActivity.this);
            // Metadata reading and frame extraction run off the main thread; results reach the UI
            // only through messageHandler.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null videoPath means the recording never started; the thread then exits
                    // without sending a message.
                    if (videoPath != null) {
                      try {
                        File file = new File(videoPath);
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(file + "");
                        // 获取视频时长
                        String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        // Duration comes back in milliseconds as a string; e.g. "45000" becomes 45
                        // seconds before formatting.
                        videoDuration = TimeFormatUtils.formatDuration(Integer.parseInt(duration) / 1000);
                        Log.e("aaa", videoDuration);

                        // 获取视频封面图
                        Bitmap bitmap = media.getFrameAtTime();

                        // 保存封面图
                        thumbnailPath = BitmapUtils.saveBitmap(bitmap, StoragePaths.imageDir);
                        // Message 0 means a cover exists and the video can be shown; 1 only
                        // dismisses the loading dialog and leaves mode untouched.
                        if (thumbnailPath != null) {
                            messageHandler.sendEmptyMessage(0);
                        } else {
                            messageHandler.sendEmptyMessage(1);
                        }
                      } catch (RuntimeException e) {
                        // An unreadable file or one without a duration fails like a missing cover.
                        messageHandler.sendEmptyMessage(1);
                      }
                    }
                }
            }).start();
        }

        if (requestCode == CODE_GALLERY && resultCode == RESULT_OK) {
            //获取用户选择的图片结果
            selectedImages.clear();
            imagePaths.clear();
            // A missing selectItems extra leaves both lists empty but keeps the current mode and
            // grid.
            if (data.getStringArrayListExtra("selectItems") != null) {
                selectedImages.addAll(data.getStringArrayListExtra("selectItems"));
                imagePaths.addAll(selectedImages);
                imageAdapter.clearImages();
                // An empty selection falls back to mode none; otherwise photo mode with up to nine
                // entries plus "add".
                if (selectedImages.size() == 0) {
                    imageAdapter.clearImages();
                    mode = STATUS_NONE;
                    updateViewState();
                } else {
                    List<String> images = new ArrayList<>();
                    images.addAll(selectedImages);
                    if (images.size() < 9) {
                        images.add("add");
                    }
                    imageAdapter.addImages(images);
                    mode = STATUS_SELECT_IMAGE;
                    updateViewState();
                }
            }
        }
    }

    /**
     * Created on the main thread, so handleMessage runs there and may touch views and fields set
     * by the worker.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:

                    dismissLoading();

                    // The video path enters imagePaths only after the cover is ready, so a failed
                    // probe leaves nothing to upload.
                    imagePaths.add(videoPath);
                    mode = STATUS_RECORD_VIDEO;

                    jzVideoPlayer.setUpVideo(videoPath, "", videoDuration);
                    // A 3:4 width-to-height ratio is set on the player for display.
                    jzVideoPlayer.widthRatio = 3;//封装视频显示的比例
                    jzVideoPlayer.heightRatio = 4;
                    GlideImageLoader2.loadImageWithSize(TaskDetailsActivity.this, thumbnailPath, jzVideoPlayer.thumbImageView, 5.0F);
                    updateViewState();
                    break;
                case 1:
                    dismissLoading();
                    break;
            }
            super.handleMessage(msg);
        }
    };


    /**
     * Hides every attachment area first, then shows only the one for the current mode; this
     * ordering avoids two areas showing at once.
     */
    private void updateViewState() {
        // 默认
        morenImage.setVisibility(View.GONE);
        morenYuyin.setVisibility(View.GONE);
        //相册
        imgRecyclerView.setVisibility(View.GONE);
        //音频
        llMp3Container.setVisibility(View.GONE);
        ivMp3Delete.setVisibility(View.GONE);
        // 视频
        llPlayerContainer.setVisibility(View.GONE);
        ivMp4Delete.setVisibility(View.GONE);

        switch (mode) {
            case STATUS_RECORD_VIDEO: // 视频
                llPlayerContainer.setVisibility(View.VISIBLE);
                ivMp4Delete.setVisibility(View.VISIBLE);

                break;
            case STATUS_RECORD_MP3: // 音频
                llMp3Container.setVisibility(View.VISIBLE);
                ivMp3Delete.setVisibility(View.VISIBLE);

                break;
            case STATUS_SELECT_IMAGE: // 图片
                imgRecyclerView.setVisibility(View.VISIBLE);
                break;

            case STATUS_NONE: // 未添加，默认
                //默认显示添加图片和录音的按钮

                morenImage.setVisibility(View.VISIBLE);
                morenYuyin.setVisibility(View.VISIBLE);
                // 清空数据
                clearData();
                break;
        }
    }


    /**
     * Delivered on the main thread because it updates views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordCallback(MessageEvent event) {
        if (event != null) {
            // Mode is set before updateViewState so the audio area shows and clearData is not
            // triggered; the path is added afterwards.
            mode = STATUS_RECORD_MP3;

            updateViewState();
            imagePaths.add(event.filePath);

            // duration is passed straight to formatDuration, the same helper the video path feeds
            // with seconds.
            jzvdMp3.setUpWithCover(event.filePath, "", TimeFormatUtils.formatDuration(event.duration), "");
        }
    }


    /**
     * 压缩图片
     */
    private void compressImages() {
        // The loading dialog stays up until the last compressed file arrives or an error is
        // reported.
        LoadingDialog.showLoading(this);
        e.a_2 luban = e.a(TaskDetailsActivity.this)
                .a(imagePaths);

        luban.c = 100;
        //设置压缩后文件存储位置
        luban.b = StoragePaths.imageDir;
        // The filter returns true only for non-empty paths that do not end in ".gif", compared
        // case-insensitively.
        luban.f = new top.zibin.luban.b_2() {
            @Override
            public boolean a(String path) {
                return !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif");
            }
        };
        // These callbacks may arrive in any order; completion is detected by counting results, not
        // by position.
        luban.e_3 = new f() {
            @Override
            public void a() {
            }

            @Override
            public void a(File file) {
                // 压缩成功后调用，返回压缩后的图片文件
                compressedPaths.add(file.getAbsolutePath());

                // Submits once as many results are collected as there are source paths; e.g. 4
                // photos submit on the fourth callback.
                if (compressedPaths.size() == imagePaths.size()) {
                    dismissLoading();
                    //图片全部压缩完成后提交
                    submitTask();

                }
            }

            @Override
            public void b() {
                // 当压缩过程出现问题时调用
                dismissLoading();
                ToastUtils.showToast(TaskDetailsActivity.this, "");
            }
        };
        luban.a();
    }


    /**
     * 提交任务结果
     */
    private void submitTask() {

        // Requires at least one file or a non-blank note; otherwise only a toast is shown and
        // nothing is sent.
        if (compressedPaths.size() > 0 || !TextUtils.isEmpty(edTaskdetails.getText().toString().trim())) {
            // 发送任务完成请求
            //判断是定时任务还是定量任务，只有定量任务才有数量
            if (getIntent().getStringExtra("type_id").equals("1")) {
                // The count is not sent for type_id "1"; other types also send the number from
                // textviewNumber.
                ApiRequests.finishMemberTask(TaskDetailsActivity.this, getIntent().getStringExtra("task_id"), edTaskdetails.getText().toString().trim(), selectedIndex + "",
                        mode, resultType, compressedPaths);
            } else {
                ApiRequests.finishBabyTask(TaskDetailsActivity.this, getIntent().getStringExtra("task_id"), edTaskdetails.getText().toString().trim(), selectedIndex + ""
                        , textviewNumber.getText().toString(), mode, resultType, compressedPaths);
            }
        } else {
            ToastUtils.showToast(TaskDetailsActivity.this, "");
        }


    }

    //接口回调
    @Override
    public void onSuccess(String data, String api) {
        super.onSuccess(data, api);
        // Parses the response into taskResult; the data field must be present or the event
        // building below fails.
        taskResult = new Gson().fromJson(data, BadyTaskFinishBean.class);
        //通知相关页面更新
        EventBus.getDefault().post(new UpdateEvent());
        EventBus.getDefault().post(new ExitEvent());
        //传回任务类型、结果、积分和加成积分
        EventBus.getDefault().post(new TaskFinishEvent(getIntent().getStringExtra("type_id"), "" + resultType, "" + taskResult.getData().getScore(), "" + taskResult.getData().getScore_add()));
        //传回提交任务成功后的id
        EventBus.getDefault().post(new StringEvent("" + taskResult.getData().getAct_id()));
        finish();
    }

    // 关闭时使用系统的关闭动画
    @Override
    public void finish() {
        super.finish();
        // Applies the theme's close animations read in initViews to every finish, including those
        // from permission denial and submit.
        overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_taskdetails;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Required so addRecordCallback is registered on the event bus.
        return true;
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
    public void onPermissionsGranted() {
        // 显示上传图片or录制视频对话框
        pickerDialog = new CameraDialog(this, new CameraDialog.CameraDialogListener() {
            // 点击打开相机
            @Override
            public void onCamera() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用相机的activity的action
                // Timestamped file name, so each shot goes to a new file under the camera folder.
                cameraImagePath = StoragePaths.cameraDir + System.currentTimeMillis() + ".jpg";
                File file = new File(cameraImagePath);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(TaskDetailsActivity.this, file));
                startActivityForResult(intent, CODE_CAMERA);
            }

            // 点击打开相册
            @Override
            public void onAlbum() {
                com.lcw.library.imagepicker.a_2.a();
                com.lcw.library.imagepicker.a_2.a("");
                com.lcw.library.imagepicker.a_2.a(true);
                com.lcw.library.imagepicker.a_2.b();
                com.lcw.library.imagepicker.a_2.c();
                com.lcw.library.imagepicker.a_2.a(9);
                com.lcw.library.imagepicker.a_2.d();
                // Passes the current photos in so the picker starts with them selected; the result
                // replaces the list in onActivityResult.
                com.lcw.library.imagepicker.a_2.a(selectedImages);
                com.lcw.library.imagepicker.a_2.a(new GlideImageLoader());
                com.lcw.library.imagepicker.a_2.a(TaskDetailsActivity.this);
            }

            // 点击打开摄像机
            @Override
            public void onVideo() {
                try {
                    Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    // 创建用来保存视频的文件
                    videoPath = StoragePaths.videoDir + System.currentTimeMillis() + "";
                    // 创建文件对象
                    File file = new File(videoPath);
                    // 文件不存在
                    if (!file.exists()) {
                        // 创建上一层文件夹
                        file.getParentFile().mkdirs();
                        // 存在则删除
                    } else if (file.exists()) {
                        file.delete();
                    }
                    // 调用系统相机，启动界面
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUri(TaskDetailsActivity.this, file));
                    intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1); // 画质。0：低，1：高
                    intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30); // 设置最长录像时间(s)
                    // 100 * 1024 * 1024 is 104,857,600 bytes; the L suffix makes the extra a long.
                    intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 100 * 1024 * 1024L); // 设置最大的录像文件大小(字节)
                    startActivityForResult(intent, CODE_CAMERA_VIDEO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Enables the video choice before showing, so the dialog offers camera, album and video.
        pickerDialog.showVideoOption();
        pickerDialog.show();
    }
}
