/*
 * Runs a form for creating or editing a baby's profile: nickname, sex, birthday, class and
 * relationship, plus an optional head picture. The "from" intent extra picks the mode. In "edit"
 * mode the fields are prefilled from the cached current baby info. In "add" mode the class and
 * relation defaults come from the config list fetched from the server. Five filled flags track
 * which fields hold values, and updateSubmitButton arms the submit button only when all five are
 * true. Pickers, the relationship screen (which answers through an EventBus event) and the image
 * picker each update a field and its flag. Submitting posts the form and any chosen image to
 * "index/baby_add", and onSuccess handles the reply.
 */
package com.example.yueding.my.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.event.TwoStringEvent;
import com.example.yueding.event.UpdateEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.home.activity.SelectRelationshipActivity;
import com.example.yueding.response.BabyConfigResponse;
import com.example.yueding.response.DataStringResponse;
import com.example.yueding.response.FileBean;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.FileUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.ImagePickerLoader;
import com.example.yueding.utils.KeyboardUtils;
import com.example.yueding.utils.PermissionCallback;
import com.example.yueding.utils.PermissionRequester;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.TimeFormatUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.CameraDialog;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ActivityCallback so the base class can call onReload, and PermissionCallback so
 * PermissionRequester can report the outcome of the head-picture permission request.
 */
public class EditBabyFilesActivity extends BaseActivity implements BaseActivity.ActivityCallback, PermissionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.ll_sex)
    LinearLayout llSex;
    @BindView(R.id.tv_baithday)
    TextView tvBaithday;
    @BindView(R.id.ll_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.ll_level)
    LinearLayout llLevel;
    @BindView(R.id.tv_guanxi)
    TextView tvGuanxi;
    @BindView(R.id.ll_guanxi)
    LinearLayout llGuanxi;
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_submit)
    ImageButton ivSubmit;

    /**
     * Created in initViews with this activity as both host and callback;
     * onRequestPermissionsResult offers every result to it first.
     */
    private PermissionRequester permissionHelper;
    /**
     * Tells showPicker how to read a choice: 0 means the sex list and 1 means the class list. It
     * is set just before each showPicker call, because the picker's callback reads it only when
     * the user confirms.
     */
    private int pickerType = 0;
    /**
     * Holds 1 for "男" or 2 for "女" and is sent as the sex parameter; add mode starts at 1.
     */
    private int sex = 1;
    /**
     * Holds the last parsed config response; showPicker turns a class index back into an id
     * through its class_list.
     */
    private BabyConfigResponse babyConfig;
    private IndexResponse.DataBean.BabyInfoBean babyInfo;

    /**
     * 从"add"或者"edit"跳转而来
     */
    private String source;
    /**
     * Set to 1 when the class row is tapped, so a config response that arrives later opens the
     * class picker; nothing shown resets it.
     */
    private int levelPickerMode;
    /**
     * Sent as class_id; in edit mode it starts from the cached info, in add mode from the first
     * class in the config.
     */
    private int classId;
    /**
     * Sent as relation_id and handed to SelectRelationshipActivity so the current choice can be
     * shown there.
     */
    private int relationId;

    /**
     * One flag per required field; updateSubmitButton needs nameFilled, sexFilled, birthdayFilled,
     * levelFilled and relationFilled all true.
     */
    private boolean nameFilled;
    private boolean sexFilled;
    boolean birthdayFilled;
    private boolean levelFilled;
    private boolean relationFilled;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_edit_baby_files;
    }

    @Override
    public final void initViews() {
        super.initViews();

        hideTitleBar();
        // Registers this activity as the reload hook, so onReload fetches the config list again.
        reloadListener = this;

        // Keeps the soft keyboard closed when the screen opens, even though the name field can
        // take focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The mode string, "add" or "edit", that later branches compare against.
        source = getIntent().getStringExtra("from");

        permissionHelper = new PermissionRequester(this, this);

        sexOptions = new ArrayList<String>();
        sexOptions.add("男");
        sexOptions.add("女");

        // Edit mode marks the relation filled even if no cached baby info is found.
        if (source.equals("edit")) {
            relationFilled = true;
            babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");
            if (babyInfo != null) {
                etName.setText(babyInfo.getNickname());
                // Cached sex values other than 1 or 2 leave tvSex blank, so the empty-text check
                // below keeps sexFilled false.
                sex = babyInfo.getSex();
                if (sex == 1) {
                    tvSex.setText("男");
                } else if (sex == 2) {
                    tvSex.setText("女");
                }
                tvBaithday.setText(babyInfo.getBirthday());
                tvLevel.setText(babyInfo.getClass_title());
                classId = babyInfo.getClass_id();
                relationId = babyInfo.getRelation_id();
                tvGuanxi.setText(babyInfo.getRelation());
                // The head picture is loaded only when a URL is present; sex 2 uses the girl
                // placeholder and any other value uses the boy placeholder.
                if (!TextUtils.isEmpty(babyInfo.getHead_pic())) {
                    if (babyInfo.getSex() == 2) {
                        GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_girl, ivHead);
                    } else {
                        GlideImageLoader2.loadImageWithResource(this, babyInfo.getHead_pic(), R.mipmap.head_boy, ivHead);

                    }
                }
            }
        } else {
            // Add mode defaults to "男" and counts sex as already filled.
            sex = 1;
            tvSex.setText("男");
            sexFilled = true;
        }
        // Starts empty; onSuccess fills it from the config response, and the class row checks it
        // for emptiness.
        classTitles = new ArrayList<>();
        // Derives each flag from the text now on screen. For example, a cached nickname that is
        // empty leaves nameFilled false even in edit mode.
        if (!TextUtils.isEmpty(etName.getText())) {
            nameFilled = true;
        }
        if (!TextUtils.isEmpty(tvSex.getText())) {
            sexFilled = true;
        }
        if (!TextUtils.isEmpty(tvBaithday.getText())) {
            birthdayFilled = true;
        }
        if (!TextUtils.isEmpty(tvLevel.getText())) {
            levelFilled = true;
        }
        if (!TextUtils.isEmpty(tvGuanxi.getText())) {
            relationFilled = true;
        }
        // Sets the button's look and listener before any user input, so a fully prefilled edit
        // form can be submitted at once.
        updateSubmitButton();
        //初始化图片选择器
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new ImagePickerLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //不裁剪
        imagePicker.setSaveRectangle(false); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(100);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(100);//保存文件的高度。单位像素

        // Focusing the name field shows the keyboard with a send action; losing focus hides it.
        etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) { // 此处为得到焦点时的处理内容
                    InputMethodManager inputManager = (InputMethodManager) etName.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (inputManager != null) {
                        etName.requestFocus();
                        etName.setImeOptions(EditorInfo.IME_ACTION_SEND);
                        inputManager.showSoftInput(etName, 0);
                    }
                } else { // 此处为失去焦点时的处理内容
                    KeyboardUtils.hideKeyboard(etName);
                }
            }
        });
    }

    @Override
    public final boolean isEventBusEnabled() {
        // Opts this activity into EventBus, which selectRelationShipComplete depends on.
        return true;
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // First config fetch; the reply arrives in onSuccess under "index/get_baby_config_list".
        ApiRequests.loadBabyConfigList(this);
    }

    @Override
    public final void onReload() {
        ApiRequests.loadBabyConfigList(this);
    }

    @Override
    public final void initData() {
        super.initData();
        // Keeps nameFilled in step with the field after every edit. TextUtils.isEmpty checks only
        // length, so a name of just spaces counts as filled.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(etName.getText())) {
                    nameFilled = false;
                    updateSubmitButton();
                } else {
                    nameFilled = true;
                    updateSubmitButton();
                }
            }

            @Override
            public final void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public final void onSuccess(String result, String api) {
        super.onSuccess(result, api);
        // Views are null once the binding has been released, so a late reply after the screen
        // closes is dropped here.
        if (tvLevel == null) {
            return;
        }
        Gson gson = new Gson();
        if (api.equals("index/get_baby_config_list")) {
            // Clears the titles before refilling them, so a reload does not duplicate titles.
            classTitles.clear();
            babyConfig = gson.fromJson(result, BabyConfigResponse.class);
            for (BabyConfigResponse.DataBean.ClassListBean bean : babyConfig.getData().getClass_list()) {
                classTitles.add(bean.getTitle());
            }
            // Without at least one class, and at least one entry in the first relation group, no
            // defaults are applied and no picker opens.
            if (classTitles == null || classTitles.size() == 0 || babyConfig.getData().getRelation_list().size() == 0 || babyConfig.getData().getRelation_list().get(0).getList().size() == 0) {
                return;
            }
            // Add mode takes the first class and the first relation of the first group as defaults
            // and marks both as filled; this branch does not refresh the button.
            if (source.equals("add")) {
                tvLevel.setText(classTitles.get(0));
                classId = babyConfig.getData().getClass_list().get(0).getId();
                relationId = babyConfig.getData().getRelation_list().get(0).getList().get(0).getId();
                tvGuanxi.setText(babyConfig.getData().getRelation_list().get(0).getList().get(0).getRelation());
                levelFilled = true;
                relationFilled = true;
            }

            // Opens the class picker that was requested while the titles were still loading.
            if (levelPickerMode == 1) {
                showPicker(classTitles, tvLevel);
            }
        } else if (api.equals("index/baby_add")) {
            // The data string from the reply is posted together with the mode in a TwoStringEvent.
            DataStringResponse response = gson.fromJson(result, DataStringResponse.class);
            // Both modes post the same three events and close; add mode also opens
            // CreateBabyActivity first.
            if (source.equals("add")) {
                EventBus.getDefault().post(new TwoStringEvent(response.getData(), source));
                EventBus.getDefault().post(new LogoutEvent());
                EventBus.getDefault().post(new UpdateEvent());
                startActivity(new Intent(EditBabyFilesActivity.this, CreateBabyActivity.class));
                finish();

            } else if (source.equals("edit")) {
                EventBus.getDefault().post(new TwoStringEvent(response.getData(), source));
                EventBus.getDefault().post(new LogoutEvent());
                EventBus.getDefault().post(new UpdateEvent());
                finish();
            }
        }
    }

    @OnClick({R.id.ll_name, R.id.ll_sex, R.id.ll_birthday, R.id.ll_level, R.id.ll_guanxi, R.id.iv_back, R.id.iv_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The name row needs no action because the EditText handles its own input.
            case R.id.ll_name:
                break;
            case R.id.ll_sex:
                pickerType = 0;
                showPicker(sexOptions, tvSex);
                break;
            case R.id.ll_birthday:
                // The date picker's callback writes the chosen day as yyyy-MM-dd and marks the
                // birthday filled.
                com.bigkoo.pickerview.f.c_2 pvTime = new com.bigkoo.pickerview.b.b_2(EditBabyFilesActivity.this, new com.bigkoo.pickerview.d.f() {
                    @Override
                    public final void a(Date date) {
                        tvBaithday.setText(TimeFormatUtils.formatDate(date, "yyyy-MM-dd"));
                        birthdayFilled = true;
                        updateSubmitButton();
                    }
                }).a("确定").b("取消").a()
                        .a(getResources().getColor(R.color.main_bottom_text_color_pressed))
                        .b(getResources().getColor(R.color.main_bottom_text_color_normal))
                        .c(getResources().getColor(R.color.white))
                        .b()
                        .c();

                // Parses the shown birthday with the same pattern the picker writes, so an
                // existing value comes back as the starting date.
                SimpleDateFormat flomatter = new SimpleDateFormat("yyyy-MM-dd");
                if (!TextUtils.isEmpty(tvBaithday.getText())) {
                    Date startDate = null;
                    try {
                        startDate = flomatter.parse(tvBaithday.getText().toString());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(startDate);
                    pvTime.a(calendar);
                }

                pvTime.c();
                break;
            case R.id.ll_level:
                // Sets both modes before the empty check, so a fetch started here still ends with
                // the class picker opening from onSuccess.
                pickerType = 1;
                levelPickerMode = 1;
                if (classTitles == null || classTitles.size() == 0) {
                    ApiRequests.loadBabyConfigList(this);
                    return;
                }
                showPicker(classTitles, tvLevel);
                break;
            case R.id.ll_guanxi:
                Intent intent = new Intent(EditBabyFilesActivity.this, SelectRelationshipActivity.class);
                // Sends the id as a string, so an id of 0 is sent as "0"; the choice comes back
                // through selectRelationShipComplete.
                intent.putExtra("relation_id", "" + relationId);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_head:
                // Permission request; when it is granted, onPermissionsGranted shows the
                // camera-or-album dialog.
                permissionHelper.requestPermissionsIfNeeded();
                break;
        }
    }

    /**
     * Index 0 is "男" and index 1 is "女", which matches how showPicker preselects by sex.
     */
    List<String> sexOptions;
    /**
     * Parallel to the config's class_list: title i belongs to entry i, which showPicker relies on
     * to find classId.
     */
    List<String> classTitles;

    /**
     * Opens a one-column picker over titles and writes the confirmed title into tv. pickerType
     * decides whether the choice updates classId, through the same index in class_list, or sex,
     * through the label. After any choice, sexFilled and levelFilled are recomputed from their
     * text views and the button is refreshed.
     */
    private void showPicker(final List<String> titles, final TextView tv) {
        com.bigkoo.pickerview.f.b_2 pvOptions = new com.bigkoo.pickerview.b.a_2(EditBabyFilesActivity.this, new com.bigkoo.pickerview.d.d_2() {
            @Override
            public void a(int option1) {
                tv.setText(titles.get(option1));
                if (pickerType == 1) {
                    if (babyConfig.getData() != null && babyConfig.getData().getClass_list() != null) {
                        classId = babyConfig.getData().getClass_list().get(option1).getId();
                    }
                } else if (pickerType == 0) {
                    // Matches the label rather than the index, so a sex choice depends on
                    // sexOptions holding exactly "男" and "女".
                    if (titles.get(option1).equals("男")) {
                        sex = 1;
                    } else if (titles.get(option1).equals("女")) {
                        sex = 2;
                    }
                }
                if (TextUtils.isEmpty(tvSex.getText())) {
                    sexFilled = false;
                } else {
                    sexFilled = true;
                }
                if (TextUtils.isEmpty(tvLevel.getText())) {
                    levelFilled = false;
                } else {
                    levelFilled = true;
                }
                updateSubmitButton();
            }
        })
                .a("确定").b("取消").a()
                .a(getResources().getColor(R.color.main_bottom_text_color_pressed))
                .b(getResources().getColor(R.color.main_bottom_text_color_normal))
                .c(getResources().getColor(R.color.white))
                .b()
                .c();
        pvOptions.a(titles);
        if (pickerType == 1) {
            // Preselects the row whose title equals the shown class. The loop does not stop at a
            // match, so with duplicate titles the last match is preselected.
            for (int i = 0; i < classTitles.size(); i++) {
                if (classTitles.get(i).equals(tvLevel.getText())) {
                    pvOptions.b(i);
                }
            }
        } else if (pickerType == 0) {
            // Maps sex 1 to row 0 and sex 2 to row 1; any other value leaves no row preselected by
            // this code.
            if (sex == 1) {
                pvOptions.b(0);
            } else if (sex == 2) {
                pvOptions.b(1);
            }
        }
        pvOptions.c();
    }

    /**
     * Empty until an image is picked; while it is empty the upload carries no file part.
     */
    String headPicPath = "";

    /**
     * Swaps both the icon and the click listener. With any flag false the listener is removed, so
     * taps do nothing.
     */
    final void updateSubmitButton() {
        if (nameFilled && sexFilled && birthdayFilled && levelFilled && relationFilled) {
            ivSubmit.setImageResource(R.mipmap.edit_baby_duihao_pressed);
            ivSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    String filePath = headPicPath;
                    // Shows the loading dialog before the request starts.
                    LoadingDialog.showLoading(EditBabyFilesActivity.this);
                    Map<String, String> apiMap = new HashMap<>();
                    // The token is added only when a non-empty one is stored.
                    if (!TextUtils.isEmpty(PrefsUtils.getString(EditBabyFilesActivity.this, "token", null))) {
                        apiMap.put("token", PrefsUtils.getString(EditBabyFilesActivity.this, "token", null));
                    }
                    apiMap.put("nickname", etName.getText().toString());
                    apiMap.put("sex", sex + "");
                    apiMap.put("birthday", tvBaithday.getText().toString());
                    apiMap.put("class_id", classId + "");
                    apiMap.put("relation_id", relationId + "");
                    // Edit mode adds the stored baby_id; add mode omits it and posts to the same
                    // endpoint.
                    if (source != null && source.equals("edit")) {
                        apiMap.put("baby_id", PrefsUtils.getString(EditBabyFilesActivity.this, "baby_id", null));
                    }

                    ArrayList<FileBean> fileList = new ArrayList<>();
                    // Attaches the picture under the "head_pic" part only when one was chosen.
                    if (!TextUtils.isEmpty(filePath)) {
                        FileBean fileBean = new FileBean(new File(filePath), FileUtils.getFileName(filePath), "head_pic");
                        fileList.add(fileBean);
                    }
                    // The post is sent only when this activity is a ResultCallback; its reply
                    // comes back to onSuccess as "index/baby_add".
                    if (EditBabyFilesActivity.this instanceof HttpClientUtils.ResultCallback) {
                        HttpClientUtils.getInstance().doPost(EditBabyFilesActivity.this, apiMap, fileList, (HttpClientUtils.ResultCallback) EditBabyFilesActivity.this, "index/baby_add", "https://service.example/api/");
                    }
                }
            });
        } else {
            ivSubmit.setImageResource(R.mipmap.edit_baby_duihao_normal);
            ivSubmit.setOnClickListener(null);
        }
    }

    @Override
    public final String[] getRequiredPermissions() {
        // Storage read and write plus camera, all needed before the picker dialog is shown.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }

    @Override
    public final void onPermissionsGranted() {
        avatarDialog = new CameraDialog(EditBabyFilesActivity.this, new CameraDialog.CameraDialogListener() {
            @Override
            public final void onVideo() {

            }

            @Override
            public final void onCamera() {
                Intent intent = new Intent(EditBabyFilesActivity.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true);
                startActivityForResult(intent, 100);
                avatarDialog.dismiss();
            }

            @Override
            public final void onAlbum() {
                Intent intent = new Intent(EditBabyFilesActivity.this, ImageGridActivity.class);
                startActivityForResult(intent, 100);
                avatarDialog.dismiss();
            }
        });
        avatarDialog.show();
    }

    /**
     * Kept as a field so the dialog's own callbacks can dismiss it.
     */
    CameraDialog avatarDialog;

    @Override
    public final void onPermissionsDenied() {
        // A denial skips only the picture step; what was typed stays on the screen.
        ToastUtils.showToast(EditBabyFilesActivity.this, "需要存储和相机权限才能更换头像");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The helper consumes the results of its own requests; any other result goes to the
        // superclass.
        if (permissionHelper.onRequestPermissionsResult(requestCode, grantResults)) {
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts the picker's 1004 result only for request code 100 and non-null data.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                // Takes the first item; the select limit of 1 means there is only one.
                headPicPath = images.get(0).path;
                Log.e("coverPath", headPicPath);
                // Previews the local file with the boy placeholder whatever the sex is.
                GlideImageLoader2.loadImageWithResource(this, headPicPath, R.mipmap.head_boy, ivHead);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectRelationShipComplete(BabyConfigResponse.DataBean.RelationListBean.ListBean bean) {
        tvGuanxi.setText(bean.getRelation());
        relationId = bean.getId();
        relationFilled = true;
        updateSubmitButton();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports screen resume and pause to the StatService analytics SDK in step with the
        // lifecycle.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
