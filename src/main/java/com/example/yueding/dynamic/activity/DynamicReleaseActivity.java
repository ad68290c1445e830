/*
 * Screen for composing and publishing a post: text, tags, a chosen baby, a visibility option, and
 * one kind of media, which is images, a recorded audio clip or a captured video. mediaType decides
 * which media views are shown, and selectedPaths holds the files picked so far. Media arrives
 * through onActivityResult (camera, video capture, image picker) or through EventBus events
 * (recording, tag list). Pressing release fills compressedPaths, after running the images through
 * the luban builder for type 3, and then calls submitParams, which sends ApiRequests.addAction.
 * onSuccess routes each network response by its tag, for both the baby list and the publish
 * result.
 */
package com.example.yueding.dynamic.activity;

import android.Manifest;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.d.d_2;
import com.example.yueding.R;
import com.example.yueding.app.StoragePaths;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.adapter.AddTagAdapter;
import com.example.yueding.dynamic.adapter.DynamicReleaseBabyAdapter;
import com.example.yueding.dynamic.adapter.ReleaseImgListAdapter;
import com.example.yueding.event.MessageEvent;
import com.example.yueding.event.StringEvent;
import com.example.yueding.event.StringListEvent;
import com.example.yueding.response.BabyListResponse;
import com.example.yueding.response.DataStringResponse;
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
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.ListVideoPlayer;
import com.example.yueding.widget.videoplayer.PlayerContainer;
import com.google.gson.Gson;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.b_2;
import top.zibin.luban.e;
import top.zibin.luban.f;

//发布动态页面
public class DynamicReleaseActivity extends BaseActivity  implements PermissionCallback {

    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_release)
    Button tvRelease;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.jzvd_mp3)
    JzvdStdMp3 jzvdMp3;
    @BindView(R.id.ll_mp3_container)
    PlayerContainer llMp3Container;
    @BindView(R.id.jz_video_player)
    ListVideoPlayer jzVideoPlayer;
    @BindView(R.id.ll_player_container)
    PlayerContainer llPlayerContainer;
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    private AddTagAdapter tagAdapter;
    @BindView(R.id.iv_select_img)
    ImageView ivSelectImg;
    @BindView(R.id.iv_select_voice)
    ImageView ivSelectVoice;
    @BindView(R.id.iv_mp3_delete)
    ImageView ivMp3Delete;
    @BindView(R.id.iv_mp4_delete)
    ImageView ivMp4Delete;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rl_who_look)
    RelativeLayout rlWhoLook;
    @BindView(R.id.tv_who_look)
    TextView tvWhoLook;

    private ReleaseImgListAdapter imgListAdapter;

    //添加图片时下边的图片数据源
    private ArrayList<String> imgDisplayList;

    // 1 视频 2 音频 3 图片 4 未选择
    private  int mediaType = 4;

    private CameraDialog imageSourceDialog;
    private PermissionRequester permissionHelper;
    private List<String> whoLookOptions;

    //相册选择图片集合
    ArrayList<String> selectedImgPaths;
    //待上传的文件集合
    ArrayList<String> selectedPaths;
    /**
     * 宝宝
     */
    @BindView(R.id.select_baby_recycle)
    RecyclerView selectBabyRecycle;
    private List<BabyListResponse.DataBean> babyList;
    private DynamicReleaseBabyAdapter babyAdapter;

    /**
     * tags
     */
    ArrayList<String> tags;

    /**
     * Set by the text watcher: true when the content box holds any text; read by
     * updateSubmitButton.
     */
    private boolean hasContent;




    /**
     * 1-based visibility choice sent with the post; the picker sets it to the selected option
     * index plus one, so it starts at the first option.
     */
    int whoLookIndex = 1;

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dynamic_release;
    }

    /**
     * Creates all lists before anything reads them, wires the baby list, tag flow and image grid,
     * and asks for permissions right away; onPermissionsDenied closes the screen.
     */
    @Override
    public final void initViews() {
        super.initViews();
        hideTitleBar();
        imgDisplayList = new ArrayList<>();
        selectedImgPaths = new ArrayList<>();
        whoLookOptions = new ArrayList<>();
        selectedPaths = new ArrayList<>();
        // Two options for the visibility picker, so it can only report index 0 or 1.
        whoLookOptions.add("");
        whoLookOptions.add("");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Top padding is the status bar height plus 17dp, so the header row sits below the status
        // bar instead of under it.
        rl_top.setPadding(0, (int) (DensityUtils.getStatusBarHeight(this) + DensityUtils.dp2px(this, 17)),0,0);
        babyList = new ArrayList<>();
        permissionHelper = new PermissionRequester(this, this);
        permissionHelper.requestPermissionsIfNeeded();
        babyAdapter = new DynamicReleaseBabyAdapter(this,babyList);
        selectBabyRecycle.setLayoutManager(new LinearLayoutManager(this));
        HorizontalDividerItemDecoration.a_2 builder= new HorizontalDividerItemDecoration.a_2(this).a();
        int color = ContextCompat.getColor(this, R.color.divide);
        builder.a(color);
        selectBabyRecycle.addItemDecoration(builder.b());
        selectBabyRecycle.setAdapter(babyAdapter);
        // Runs while mediaType is still 4, so the picker icons show and resetState clears every
        // path list.
        updateMediaViews();
        tags = new ArrayList<>();
        // tags always ends with one placeholder entry, which the tag flow shows as the add button;
        // submitParams leaves it out when joining.
        tags.add("");
        tagAdapter = new AddTagAdapter(this,tags,tagFlow);
        tagFlow.setAdapter(tagAdapter);
        tagFlow.setOnTagClickListener(new TagFlowLayout.b_2() {
            @Override
            public boolean a(int position) {
                //点击最后一个加号按钮跳转推荐标签界面
                if(position == tags.size()-1){
                    Intent intent = new Intent(DynamicReleaseActivity.this,TuiJianTagsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("select_tags",tags);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    return true;
                }

                return false;
            }
        });

        imgListAdapter = new ReleaseImgListAdapter(this, imgDisplayList);
        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The guard stops a second spacing decoration from stacking up if this setup runs again on
        // the same RecyclerView.
        if (imgRecyclerView.getItemDecorationCount() == 0){
            imgRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2));
        }
        imgRecyclerView.setAdapter(imgListAdapter);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s)){

                    hasContent = false;
                }else {
                    hasContent = true;
                }

                updateSubmitButton();
            }
        });

    }
    /**
     * Gives the release button its active style when there is text or at least one selected file,
     * and the normal style otherwise; it changes only colours and background, not whether the
     * button is enabled.
     */
    private void updateSubmitButton() {
        if(hasContent || (selectedPaths != null && selectedPaths.size() > 0)) {

            tvRelease.setTextColor(getResources().getColor(R.color.black));
            tvRelease.setBackground(getResources().getDrawable(R.drawable.yellow_yuanshape));
        }else {

            tvRelease.setTextColor(getResources().getColor(R.color.white));
            tvRelease.setBackground(getResources().getDrawable(R.drawable.shape_dynamic_submit_nomal));
        }
    }
    @Override
    public final void initListeners() {
        super.initListeners();
        ApiRequests.loadBabyList(this);
    }

    @Override
    public final void initData() {
        super.initData();

        // The listener is set here, after initViews has created imgListAdapter, so the adapter
        // must already exist.
        imgListAdapter.listener = new ReleaseImgListAdapter.OnImageActionListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.e("DynamicReleaseActivity","onItemDeleteClick");
                // Deleting the only remaining image clears every list and goes back to type 4,
                // which brings back the picker icons.
                if(selectedImgPaths.size() <= 1) {
                    imgDisplayList.clear();
                    selectedImgPaths.clear();
                    selectedPaths.clear();
                    imgListAdapter.notifyDataSetChanged();
                    mediaType = 4;
                    updateMediaViews();

                } else{
                    // With 9 images the grid has no add tile; one is appended before the removal,
                    // so after the delete the grid shows 8 images plus add. For example, removing
                    // position 3 of 9 leaves 8 images and the add tile.
                    if(selectedImgPaths.size() == 9) imgDisplayList.add("add");
                    imgDisplayList.remove(position);
                    imgListAdapter.notifyDataSetChanged();
                    // The add tile's position has no matching path, so the path lists are only
                    // changed for indexes below their size; both lists share the same indexes.
                    if(selectedImgPaths != null && selectedImgPaths.size() > position){
                        selectedImgPaths.remove(position);
                        selectedPaths.remove(position);
                    }

                }


            }

            @Override
            public void onAddClick() {
                openImagePicker();
            }
        };
    }

    // 打开图片选择器，最多选择9张，并带入已选中的图片
    private void openImagePicker() {
        com.lcw.library.imagepicker.a_2.a();
        com.lcw.library.imagepicker.a_2.a("");
        com.lcw.library.imagepicker.a_2.a(true);
        com.lcw.library.imagepicker.a_2.b();
        com.lcw.library.imagepicker.a_2.c();
        com.lcw.library.imagepicker.a_2.a(9);
        com.lcw.library.imagepicker.a_2.d();
        com.lcw.library.imagepicker.a_2.a(selectedImgPaths);
        com.lcw.library.imagepicker.a_2.a(new GlideImageLoader());
        com.lcw.library.imagepicker.a_2.a(this);
    }

    @OnClick({R.id.iv_select_img, R.id.rl_who_look, R.id.iv_select_voice, R.id.tv_release,R.id.tv_cancel
    ,R.id.iv_mp3_delete,R.id.iv_mp4_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mp3_delete:
                // Both delete buttons end in updateMediaViews with type 4, which calls resetState
                // and clears selectedPaths; the explicit clear here repeats that.
                selectedPaths.clear();
                mediaType = 4;
                updateMediaViews();
                break;
            case R.id.iv_mp4_delete:
                mediaType = 4;
                updateMediaViews();
                break;
            case R.id.iv_select_img:
                // The dialog offers camera, album and video; each choice comes back through
                // onActivityResult (20 for camera, 21 for video, and the picker's result for
                // album).
                imageSourceDialog = new CameraDialog(this, new CameraDialog.CameraDialogListener() {
                    @Override
                    public void onCamera() {
                        Intent intent2 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Kept in a field because the code-20 branch of onActivityResult reads
                        // imagePath once the camera returns.
                        imagePath = StoragePaths.cameraDir + System.currentTimeMillis() + ".jpg";
                        File file = new File(imagePath);
                        Uri uri = FileUtils.getUriForFile(DynamicReleaseActivity.this,file);
                        intent2.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(intent2, 20);
                    }

                    @Override
                    public void onAlbum() {
                        openImagePicker();
                    }

                    @Override
                    public void onVideo(){
                        try {
                            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            // Timestamped file name with no extension; its parent directory is
                            // created if missing, and an existing file with the same name is
                            // deleted first.
                            videoPath = StoragePaths.videoDir +System.currentTimeMillis() + "";
                            File videoFile = new File(videoPath);
                            if (!videoFile.exists()) {
                                videoFile.getParentFile().mkdirs();
                            } else {
                                if (videoFile.exists()) {
                                    videoFile.delete();
                                }
                            }
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(DynamicReleaseActivity.this,videoFile));
                            //视频质量，1为高质量
                            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                            //时长
                            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, 30);
                            //大小限制
                            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT, 1024 * 1024 * 100L);

                            // Request code 21 sends the result to the video branch of
                            // onActivityResult. The size limit above works out to 1024*1024*100 =
                            // 104,857,600 bytes.
                            startActivityForResult(intent, 21);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                imageSourceDialog.showVideoOption();
                imageSourceDialog.show();
                break;
            case R.id.iv_select_voice:
                Intent intent = new Intent(this, RecordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_release:
                // submitParams indexes babyList, so publishing stops here when no babies are
                // loaded.
                if(babyList == null || babyList.size() == 0){
                    ToastUtils.showToast(this,"");
                    return;
                }
                // compressedPaths is reset on each press, so a second press does not carry over
                // the files from an earlier attempt.
                if(compressedPaths == null){
                    compressedPaths = new ArrayList<>();
                }else {
                    compressedPaths.clear();
                }
                // Only image posts go through the builder; the other media types upload
                // selectedPaths as they are.
                if(mediaType == 3){

                    Log.e("DynamicReleaseActivity","click tv_release");
                    LoadingDialog.showLoading(this);
                    e.a_2 builder = e.a(this).a(selectedPaths);
                    builder.c = 100;
                    builder.b = StoragePaths.cameraDir;
                    builder.f = new b_2() {
                        @Override
                        public boolean a(String path) {
                            // The filter returns false for empty paths and for paths ending in
                            // .gif in any letter case, and true otherwise.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    };
                    builder.e_3 = new f() {
                        @Override
                        public void a() {
                            Log.e("DynamicReleaseActivity","onStart");
                        }

                        @Override
                        public void a(File file) {
                            // Each callback appends one file; submitParams runs only when the
                            // count reaches selectedPaths.size(). For example, with 3 images it
                            // runs on the third callback.
                            compressedPaths.add(file.getAbsolutePath());
                            Log.e("DynamicReleaseActivity","compress sucess mCompressFileList.size = "+compressedPaths.size());
                            if(compressedPaths.size() == selectedPaths.size()){
                                Log.e("DynamicReleaseActivity","compress sucess");
                                submitParams();
                            }
                        }
                        @Override
                        public void b() {
                            Log.e("DynamicReleaseActivity","onError");
                            dismissLoading();
                            ToastUtils.showToast(DynamicReleaseActivity.this,"");

                        }
                    };
                    builder.a();


                } else if(mediaType == 2 || mediaType == 1 ||
                        mediaType == 4){
                    // Audio, video and no-media posts copy selectedPaths straight into the upload
                    // list, which is empty for type 4.
                    compressedPaths.addAll(selectedPaths);
                    LoadingDialog.showLoading(this);
                    submitParams();

                }
                break;
            case R.id.tv_cancel:
              finish();
                break;
            case R.id.rl_who_look:

                com.bigkoo.pickerview.f.b_2 pvOptions = new com.bigkoo.pickerview.b.a_2(this, new d_2() {
                            @Override
                            public void a(int options1) {
                                tvWhoLook.setText(whoLookOptions.get(options1));
                                // Picker indexes start at 0 and the stored value starts at 1:
                                // option 0 gives 1, option 1 gives 2.
                                whoLookIndex = options1 + 1;
                            }
                        })
                        .a("")
                        .b("")
                        .a()
                        .a(getResources().getColor(R.color.main_bottom_text_color_pressed))
                        .b(getResources().getColor(R.color.main_bottom_text_color_normal))
                        .c(getResources().getColor(R.color.white))
                        .b()
                        .c();
                pvOptions.a(whoLookOptions);
                pvOptions.c();

                break;
        }

    }
    /**
     * Handles the responses to the two requests this screen makes, told apart by tag.
     */
    @Override
    public final void onSuccess(String result, String tag) {
        super.onSuccess(result, tag);
        // When rl_top is null the response is ignored, so a late reply never touches views that
        // are not bound.
        if(rl_top == null)
            return;
        Gson gson = new Gson();
        if(tag.equals("action/add_action")){
            DataStringResponse response = gson.fromJson(result,DataStringResponse.class);
            // An empty data field still closes the screen after a toast, but posts no StringEvent.
            if(TextUtils.isEmpty(response.getData())){
                ToastUtils.showToast(this,"");
                finish();
                return;
            }
            // A non-empty result is posted as a StringEvent before the screen closes.
            EventBus.getDefault().post(new StringEvent(response.getData()));
            ToastUtils.showToast(this,"");
            finish();
        } else if(tag.equals("index/baby_list")){
            BabyListResponse response = gson.fromJson(result,BabyListResponse.class);
            List<BabyListResponse.DataBean> list = response.getData();
            // The adapter's list is cleared and refilled in place, then redrawn.
            babyAdapter.babyList.clear();
            babyAdapter.babyList.addAll(list);
            babyAdapter.notifyDataSetChanged();


        }

    }
    /**
     * Hides every media view, refreshes the button style, then shows only the views for the
     * current mediaType; type 4 also calls resetState, dropping all selected media.
     */
    private void updateMediaViews(){
        ivSelectImg.setVisibility(View.GONE);
        ivSelectVoice.setVisibility(View.GONE);
        imgRecyclerView.setVisibility(View.GONE);
        llMp3Container.setVisibility(View.GONE);
        ivMp3Delete.setVisibility(View.GONE);
        llPlayerContainer.setVisibility(View.GONE);
        ivMp4Delete.setVisibility(View.GONE);
        updateSubmitButton();
        switch (mediaType){
            case 2:
                llMp3Container.setVisibility(View.VISIBLE);
                ivMp3Delete.setVisibility(View.VISIBLE);
                break;
            case 3:
                imgRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 4:
                ivSelectImg.setVisibility(View.VISIBLE);
                ivSelectVoice.setVisibility(View.VISIBLE);
                resetState();
                break;
            case 1:
                llPlayerContainer.setVisibility(View.VISIBLE);
                ivMp4Delete.setVisibility(View.VISIBLE);
                break;
        }
    }
    /**
     * Replaces tags with the chosen list and adds the trailing placeholder back, so the
     * last-position click check in initViews keeps working.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addTagSucessCallback(StringListEvent event) {
        tags.clear();
        tags.addAll(event.values);
        tags.add("");
        tagFlow.a();

    }
    /**
     * 录音得到地址
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addRecordCallback(MessageEvent event) {
        if(event != null){
            mediaType = 2;
            selectedPaths.add(event.filePath);
            updateMediaViews();
            jzvdMp3.setUpWithCover(event.filePath,"",TimeFormatUtils.formatDuration(event.duration),"");
        }
    }



    String imagePath;
    /**
     * Handler() with no Looper uses the thread that builds the activity, so the worker thread
     * started in onActivityResult reports back here: what 0 means the cover frame was saved, and
     * what 1 means it failed.
     */
    private Handler videoThumbHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 0:
                    Log.e("DynamicReleaseActivity", "mVideoThumbHandler SUCESS mVideoDuration = " + videoDuration);

                    dismissLoading();
                    // The video file becomes the upload entry only after the duration and cover
                    // are ready, then the view switches to video mode with a 3:4 player.
                    selectedPaths.add(videoPath);
                    mediaType = 1;
                    jzVideoPlayer.setUpVideo(videoPath, "", videoDuration);
                    jzVideoPlayer.widthRatio = 3;
                    jzVideoPlayer.heightRatio = 4;
                    GlideImageLoader2.loadImageWithSize(DynamicReleaseActivity.this,videoThumbPath, jzVideoPlayer.thumbImageView, 5.0F);
                    updateMediaViews();
                    break;
                case 1:
                    Log.e("DynamicReleaseActivity", "mVideoThumbHandler FAIL");
                    // On failure only the loading dialog closes; mediaType and selectedPaths stay
                    // as they were.
                    dismissLoading();
                    break;
            }
            super.handleMessage(msg);
        }

    };
    /**
     * Files passed to ApiRequests.addAction; filled either by the compression callbacks or by
     * copying selectedPaths.
     */
    ArrayList<String> compressedPaths;
    /**
     * Clears the stored media paths and all three path lists; the null checks let it run even if
     * initViews never created the lists.
     */
    private void resetState() {
        videoPath = null;
        videoThumbPath = null;
        videoDuration = null;
        imagePath = null;
        if(selectedImgPaths != null){
            selectedImgPaths.clear();
        }
        if(imgDisplayList != null){
            imgDisplayList.clear();
        }


        if(selectedPaths != null){
            selectedPaths.clear();
        }


    }
    /**
     * Written when video capture starts and possibly replaced on the worker thread;
     * videoThumbHandler reads it afterwards.
     */
    String videoPath;

    private String videoDuration;

    /**
     * After clearing state, deletes the record, image and video directories; cameraDir, where
     * camera photos and compression output are written, is not among them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        resetState();
        FileUtils.deleteDirectory(this, StoragePaths.recordDir);
        FileUtils.deleteDirectory(this, StoragePaths.imageDir);
        FileUtils.deleteDirectory(this, StoragePaths.videoDir);
    }

    @Override
    public final String[] getRequiredPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };
    }

    @Override
    public final void onPermissionsGranted() {

    }

    @Override
    public final void onPermissionsDenied() {

        finish();
    }

    /**
     * When the helper returns true it has handled the request code, so the base class is not
     * called.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    /**
     * Written on the worker thread, then read by videoThumbHandler when loading the cover image.
     */
    private String videoThumbPath;
    @Override
    public void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 20 && resultCode == RESULT_OK) {

            // processImage runs on the captured file before its path is stored in both lists.
            BitmapUtils.processImage(this,imagePath);
            List<String> images = new ArrayList<>();
            images.add(imagePath);
            selectedImgPaths.add(imagePath);
            selectedPaths.add(imagePath);
            // images holds only the new photo here, so the add tile is always appended after it.
            if(images.size() <9){
                images.add("add");
            }

            imgListAdapter.addImages(images);
            mediaType = 3;
            updateMediaViews();
        }
        if (requestCode == 21 && resultCode == RESULT_OK) {
            Log.e("DynamicReleaseActivity","onActivityResult video");
            LoadingDialog.showLoading(DynamicReleaseActivity.this);
            // Reading the file and extracting a frame run off the main thread; the outcome comes
            // back only through videoThumbHandler messages.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Log.e("DynamicReleaseActivity","getVideoImgThread mVideoPath = " + videoPath);
                    if (videoPath != null) {
                        try {
                            com.iceteck.silicompressorr.a_2.a(DynamicReleaseActivity.this);
                            // videoPath becomes the path returned by this call; if it throws
                            // URISyntaxException, the original capture path is kept.
                            videoPath = com.iceteck.silicompressorr.a_2.a(videoPath, StoragePaths.videoDir);
                        } catch (URISyntaxException e) {
                            e.printStackTrace();
                        }
                      try {
                        File file = new File(videoPath);
                        MediaMetadataRetriever media = new MediaMetadataRetriever();
                        media.setDataSource(String.valueOf(file));

                        String time = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);

                        // The duration metadata is in milliseconds and integer division gives
                        // whole seconds: for example, "45900" becomes 45 before formatting.
                        videoDuration = TimeFormatUtils.formatDuration(Integer.parseInt(time) / 1000);
                        Log.e("aaa", videoDuration);

                        videoThumbPath = BitmapUtils.saveBitmap(media.getFrameAtTime(), StoragePaths.imageDir);
                        Log.e("DynamicReleaseActivity", "getVideoImgThread mVideoThumbPath = " + videoThumbPath);


                        if(videoThumbPath != null) {
                            videoThumbHandler.sendEmptyMessage(0);
                        } else {
                            videoThumbHandler.sendEmptyMessage(1);
                        }
                      } catch (RuntimeException e) {
                        // An unreadable file or one without a duration fails like a missing cover.
                        videoThumbHandler.sendEmptyMessage(1);
                      }

                    }
                }
            }).start();

        }

        // Result of the image picker. Both lists are cleared first, so a result without
        // selectItems leaves them empty and returns without touching the adapter or mediaType.
        if(requestCode == 1 && resultCode == RESULT_OK) {
            selectedImgPaths.clear();
            selectedPaths.clear();
            if(data.getStringArrayListExtra("selectItems")
                    != null){
                selectedImgPaths.addAll(data.getStringArrayListExtra("selectItems"));
                selectedPaths.addAll(selectedImgPaths);
            } else{
                return;
            }

            imgListAdapter.clearImages();
            // An empty selection goes back to type 4, which shows the picker icons again.
            if(selectedImgPaths.size() == 0){
                imgListAdapter.clearImages();
                mediaType = 4;
                updateMediaViews();
                return;
            }
            List<String> images = new ArrayList<>();
            images.addAll(selectedImgPaths);//添加照片数据集合
            // Exactly 9 chosen images means no add tile; 8 or fewer get one at the end.
            if(images.size() < 9){//如果小于9那么图片集合中添加添加图片按钮
                images.add("add");
            }


            imgListAdapter.addImages(images);
            mediaType = 3;
            updateMediaViews();
        }
    }
    /**
     * Joins every tag except the trailing placeholder with commas: ["a","b",""] gives "a,b", and a
     * list holding only the placeholder gives "". It then sends the post for the baby at
     * babyAdapter.currentCheckPos, with empty text when the box is blank.
     */
    void submitParams() {
        Log.e("DynamicReleaseActivity","submitParams");
        StringBuffer stringBuffer = new StringBuffer();
        if(tags != null && tags.size() >= 2){
            for (int i = 0; i<=tags.size()-2; i++){
                stringBuffer.append(tags.get(i));
                if(i< tags.size()-2)
                    stringBuffer.append(",");

            }

        }

        if(TextUtils.isEmpty(etContent.getText())){
            ApiRequests.addAction(this,babyList.get(babyAdapter.currentCheckPos).getBaby_id(),"",
                    mediaType,stringBuffer.toString(),whoLookIndex,compressedPaths);
        }else {
            ApiRequests.addAction(this,babyList.get(babyAdapter.currentCheckPos).getBaby_id(),etContent.getText().toString(),
                    mediaType,stringBuffer.toString(),whoLookIndex,compressedPaths);
        }


    }



    @Override
    public void onResume() {
        // Reports the page resume to StatService, paired with the pause call in onPause.
        super.onResume();
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
