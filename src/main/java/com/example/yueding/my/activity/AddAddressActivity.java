/*
 * Collects six address fields, posts them with the stored token and the address id to
 * index/address_add, and on success broadcasts a refresh and closes the screens tracked by the
 * application. initViews reads the "id" and optional "bean" extras and pre-fills the fields. The
 * save click builds the request, and onSuccess reacts only to that path. The fields array, the
 * values array in initViews and the keys array in the click handler share one order (name, phone,
 * province, city, district, address), so a field that is added or moved must change all three.
 */
package com.example.yueding.my.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.example.yueding.R;
import com.example.yueding.YueDingApplication;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.event.RefreshEvent;
import com.example.yueding.response.AddressListBean;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a shipping address (id "0") or edits the one passed as "bean". After saving it closes the
 * address list too, so the order screen reloads its address through RefreshEvent.
 */
public class AddAddressActivity extends BaseActivity {

    /**
     * Filled once in initViews; the save handler reads it by index, matching each entry against
     * keys.
     */
    private EditText[] fields;
    /**
     * The "id" extra. It must be non-null, since initViews calls equals on it, and it is posted
     * back unchanged on save.
     */
    private String id;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_address;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        id = getIntent().getStringExtra("id");
        setTitle3(id.equals("0") ? "新增收货地址" : "编辑收货地址");
        fields = new EditText[]{findViewById(R.id.et_name), findViewById(R.id.et_phone), findViewById(R.id.et_province),
                findViewById(R.id.et_city), findViewById(R.id.et_district), findViewById(R.id.et_address)};
        // With no bean the fields stay empty; otherwise each field gets the bean value at the same
        // index.
        AddressListBean.DataBean bean = (AddressListBean.DataBean) getIntent().getSerializableExtra("bean");
        if (bean != null) {
            String[] values = {bean.getName(), bean.getPhone(), bean.getProvince(), bean.getCity(), bean.getDistrict(), bean.getAddress()};
            for (int i = 0; i < fields.length; i++) {
                fields[i].setText(values[i]);
            }
        }
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String[] keys = {"name", "phone", "province", "city", "district", "address"};
                Map<String, String> params = new HashMap<>();
                // The token is sent only when one is stored and non-empty, while the id is always
                // sent.
                if (!TextUtils.isEmpty(PrefsUtils.getString(AddAddressActivity.this, "token", null))) {
                    params.put("token", PrefsUtils.getString(AddAddressActivity.this, "token", null));
                }
                params.put("id", id);
                for (int i = 0; i < keys.length; i++) {
                    // Values are trimmed, so an input of only spaces posts an empty string.
                    params.put(keys[i], fields[i].getText().toString().trim());
                }
                // The path given here is the one onSuccess compares against, so the two must stay
                // equal.
                HttpClientUtils.getInstance().doPost(AddAddressActivity.this, params, null, AddAddressActivity.this,
                        "index/address_add", "https://app.example/api/");
            }
        });
    }

    @Override
    public final void onSuccess(String response, String url) {
        super.onSuccess(response, url);
        if (url.equals("index/address_add")) {
            EventBus.getDefault().post(new RefreshEvent());
            // Each weak reference may already be cleared, so get() is checked before finish() is
            // called.
            for (WeakReference<Activity> ref : YueDingApplication.getInstance().activities) {
                if (ref.get() != null) {
                    ref.get().finish();
                }
            }
            // Emptying the shared list keeps the screens just finished from being visited again by
            // a later pass.
            YueDingApplication.getInstance().activities.clear();
            finish();
        }
    }
}
