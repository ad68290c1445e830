/*
 * Confirms a purchase of the goods item passed in the "bean" extra and starts a WeChat payment for
 * it. initViews fills in the item's picture, title, price and points and creates the WeChat API.
 * initListeners requests the user's current address, and onSuccess handles both the address reply
 * and the order reply, told apart by url. The pay-method buttons and address cards all route
 * through onViewClicked, and the submit button posts goods, address and pay type. A RefreshEvent
 * reloads the address and a BackPressEvent closes the screen.
 */
package com.example.yueding.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.event.BackPressEvent;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.AddressThisBean;
import com.example.yueding.response.GoodsOrderAddBean;
import com.example.yueding.response.GoodsOrderAddDataBean;
import com.example.yueding.response.GoodsShopResPonse;
import com.example.yueding.response.PayResult;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.event.RefreshEvent;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_name_phone)
    TextView tvNamePhone;
    @BindView(R.id.my_next)
    ImageView myNext;
    @BindView(R.id.book_image)
    ImageView bookImage;
    @BindView(R.id.book_title)
    TextView bookTitle;
    @BindView(R.id.book_money)
    TextView bookMoney;
    @BindView(R.id.zhifubao_linear)
    LinearLayout zhifubaoLinear;
    @BindView(R.id.weixin_linear)
    LinearLayout weixinLinear;
    @BindView(R.id.tv_xhjf)
    TextView tvXhjf;
    @BindView(R.id.heji)
    TextView heji;
    @BindView(R.id.heji_money)
    TextView hejiMoney;
    @BindView(R.id.tv_ljzf)
    TextView tvLjzf;
    @BindView(R.id.next_address)
    CardView nextAddress;
    @BindView(R.id.zfb_image)
    ImageView zfbImage;
    @BindView(R.id.weixin_image)
    ImageView weixinImage;
    @BindView(R.id.select_address_card)
    CardView selectAddressCard;
    /**
     * Empty or null means no usable address, which blocks the submit button.
     */
    private String addressId;
    /**
     * Holds "1" or "2", set by the two pay-method buttons and sent as pay_type.
     */
    private String payType;
    GoodsShopResPonse.DataBean.ListBean goods;
    private IWXAPI wxApi;
    @Override
    public final int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        // Defaults to "2", the same choice the weixin button selects.
        payType="2";
        setTitle3("确认下单");
        // Every price, title and points line below reads from this extra.
        goods=(GoodsShopResPonse.DataBean.ListBean) getIntent().getSerializableExtra("bean");

        GlideImageLoader2.loadImageWithSize(this,goods.getPic(),bookImage,5.0F);
        bookTitle.setText(goods.getTitle());
        bookMoney.setText(CommonUtils.highlightText("¥ "+goods.getMoney()));
        tvXhjf.setText("- "+goods.getScore()+"积分");
        // The total line shows the same money as the item price.
        hejiMoney.setText(CommonUtils.highlightText("¥ "+goods.getMoney()));

        // The API instance is kept for sendReq when the order reply arrives.
        wxApi= WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");

    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public final void initListeners() {
        super.initListeners();

        ApiRequests.loadAddressThis(this);
    }
    AddressThisBean address;

    @Override
    public final void onSuccess(String info, String url) {
        super.onSuccess(info, url);
        // A null view means the bindings were already cleared, so a reply arriving afterwards is
        // dropped.
        if(tvNamePhone==null){
            return;
        }
        Gson gson=new Gson();
        if(url.equals("index/address_this")){
            address = gson.fromJson(info, AddressThisBean.class);
           // A null name counts as no saved address: addressId is cleared and the add-address card
           // replaces the address card.
           if(address.getData().getName()!=null){
                tvNamePhone.setText(address.getData().getName()+"  "+ address.getData().getPhone());
                // Example: province A, city B, district C and address "12 Road" show as "A B C12
                // Road", since no space separates district and street.
                tvAddress.setText(address.getData().getProvince() + " " + address.getData().getCity() + " " + address.getData().getDistrict() + address.getData().getAddress());
                selectAddressCard.setVisibility(View.GONE);
                nextAddress.setVisibility(View.VISIBLE);
                // The id is turned into a string; this is what the submit request sends as
                // address_id.
                addressId = address.getData().getId() + "";
            }else {
               addressId="";
               selectAddressCard.setVisibility(View.VISIBLE);
               nextAddress.setVisibility(View.GONE);
            }
        }
        if(url.equals("index/goods_order_add")){
             // The order reply's data field is itself a JSON string, parsed a second time into the
             // payment fields; an empty data string skips payment and shows no message.
             orderResponse = gson.fromJson(info, GoodsOrderAddBean.class);
            if(!TextUtils.isEmpty(orderResponse.getData())){
                orderData = gson.fromJson(orderResponse.getData(), GoodsOrderAddDataBean.class);
                PayReq req = new PayReq();
                req.appId = orderData.getAppid();
                req.partnerId = orderData.getPartnerid();
                req.prepayId = orderData.getPrepayid();
                req.nonceStr = orderData.getNoncestr();
                // The timestamp is turned into a string, and packageValue is the fixed value the
                // WeChat app-pay request expects.
                req.timeStamp = orderData.getTimestamp()+"";
                req.packageValue = "Sign=WXPay";
                req.sign = orderData.getSign();
                wxApi.sendReq(req);

            }
        }

    }
    GoodsOrderAddBean orderResponse;
    GoodsOrderAddDataBean orderData;

    @OnClick({R.id.zhifubao_linear, R.id.weixin_linear, R.id.tv_ljzf, R.id.next_address,R.id.select_address_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhifubao_linear:
                payType="1";
                // The two mark images toggle so exactly one method shows as selected.
                zfbImage.setImageDrawable(getResources().getDrawable(R.mipmap.yes_zhifu));
                weixinImage.setImageDrawable(getResources().getDrawable(R.mipmap.no_zhifu));
                break;
            case R.id.weixin_linear:
                payType="2";
                zfbImage.setImageDrawable(getResources().getDrawable(R.mipmap.no_zhifu));
                weixinImage.setImageDrawable(getResources().getDrawable(R.mipmap.yes_zhifu));
                break;
            case R.id.tv_ljzf:
                // Submitting without an address stops here with a toast and sends nothing.
                if(TextUtils.isEmpty(addressId)){
                    ToastUtils.showToast(this,"请选择收货地址");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                // The token is added only when a non-empty one is saved; otherwise the key is left
                // out of the request.
                if (!TextUtils.isEmpty(PrefsUtils.getString(this, "token", null))) {
                    map.put("token", PrefsUtils.getString(this, "token", null));
                }
                map.put("goods_id", goods.getId() + "");
                map.put("address_id", addressId);
                map.put("pay_type", payType);
                // The reply comes back to onSuccess under the url "index/goods_order_add".
                HttpClientUtils.getInstance().request(this, map, null, this, "index/goods_order_add", "https://api.example/api/");
                break;
            case R.id.next_address:
                Intent intent = new Intent(this, SelectAddressActivity.class);
                // Passes the current address id, so this branch relies on the address reply having
                // arrived.
                intent.putExtra("id", address.getData().getId() + "");
                startActivity(intent);
                break;
            case R.id.select_address_card:
                Intent intent1 = new Intent(this, AddAddressActivity.class);
                // Unlike the branch above, this one passes "0" as the id.
                intent1.putExtra("id", "0");
                startActivity(intent1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addAddressEvent(RefreshEvent event){
        ApiRequests.loadAddressThis(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wxPayEvent(BackPressEvent event){
       this.finish();
    }
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    Log.e("支付成功", resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LoadingDialog.showLoading(ConfirmOrderActivity.this);
                        payHandler.sendEmptyMessageDelayed(2,1000);
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.showToast(ConfirmOrderActivity.this,"支付失败");
                    }
                    break;
                case 2:
                    ConfirmOrderActivity.dismissLoading();
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // Statistics SDK calls paired with resume and pause.
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

}
