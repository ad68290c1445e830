/*
 * ButterKnife view binding for ConfirmOrderActivity: the constructor finds each view in source by
 * id, checks its type and stores it on the target. For the five clickable views it also installs a
 * debouncing listener that forwards to onViewClicked. Those five views are kept in fields so
 * unbind can detach their listeners. unbind then nulls every target field and the target itself,
 * and a second call throws IllegalStateException.
 */
package com.example.yueding.my.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.yueding.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder{
    private ConfirmOrderActivity target;

    /**
     * Held only so unbind can remove the click listeners set on them.
     */
    private View selectAddressCardView;
    private View nextAddressView;
    private View zhifubaoView;
    private View weixinView;
    private View payView;

    @UiThread
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with this description if the id is absent, and castView fails if
        // the view is not a CardView.
        view = Utils.findRequiredView(source, R.id.select_address_card, "field 'selectAddressCard' and method 'onViewClicked'");
        target.selectAddressCard = Utils.castView(view, R.id.select_address_card, "field 'selectAddressCard'", CardView.class);
        selectAddressCardView = view;
        // ButterKnife's debouncing listener ignores clicks that arrive before the previous click
        // has been handled, then passes the view on so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views without a click binding are only looked up and cast.
        target.tvNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_name_phone, "field 'tvNamePhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.myNext = Utils.findRequiredViewAsType(source, R.id.my_next, "field 'myNext'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.next_address, "field 'nextAddress' and method 'onViewClicked'");
        target.nextAddress = Utils.castView(view, R.id.next_address, "field 'nextAddress'", CardView.class);
        nextAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.bookImage = Utils.findRequiredViewAsType(source, R.id.book_image, "field 'bookImage'", ImageView.class);
        target.bookTitle = Utils.findRequiredViewAsType(source, R.id.book_title, "field 'bookTitle'", TextView.class);
        target.bookMoney = Utils.findRequiredViewAsType(source, R.id.book_money, "field 'bookMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.zhifubao_linear, "field 'zhifubaoLinear' and method 'onViewClicked'");
        target.zhifubaoLinear = Utils.castView(view, R.id.zhifubao_linear, "field 'zhifubaoLinear'", LinearLayout.class);
        zhifubaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.weixin_linear, "field 'weixinLinear' and method 'onViewClicked'");
        target.weixinLinear = Utils.castView(view, R.id.weixin_linear, "field 'weixinLinear'", LinearLayout.class);
        weixinView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvXhjf = Utils.findRequiredViewAsType(source, R.id.tv_xhjf, "field 'tvXhjf'", TextView.class);
        target.heji = Utils.findRequiredViewAsType(source, R.id.heji, "field 'heji'", TextView.class);
        target.hejiMoney = Utils.findRequiredViewAsType(source, R.id.heji_money, "field 'hejiMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_ljzf, "field 'tvLjzf' and method 'onViewClicked'");
        target.tvLjzf = Utils.castView(view, R.id.tv_ljzf, "field 'tvLjzf'", TextView.class);
        payView = view;
        // A second tap on the submit button that arrives before the first has been handled is
        // dropped, so it does not send a second order request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.zfbImage = Utils.findRequiredViewAsType(source, R.id.zfb_image, "field 'zfbImage'", ImageView.class);
        target.weixinImage = Utils.findRequiredViewAsType(source, R.id.weixin_image, "field 'weixinImage'", ImageView.class);
    }

    @Override@CallSuper
    public void unbind() {
        ConfirmOrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        // Every field assigned in the constructor is nulled here, so the activity's null check on
        // tvNamePhone sees the cleared state.
        target.selectAddressCard = null;
        target.tvNamePhone = null;
        target.tvAddress = null;
        target.myNext = null;
        target.nextAddress = null;
        target.bookImage = null;
        target.bookTitle = null;
        target.bookMoney = null;
        target.zhifubaoLinear = null;
        target.weixinLinear = null;
        target.tvXhjf = null;
        target.heji = null;
        target.hejiMoney = null;
        target.tvLjzf = null;
        target.zfbImage = null;
        target.weixinImage = null;

        // Removing the listeners drops the references they hold to the activity through the
        // captured target.
        selectAddressCardView.setOnClickListener(null);
        selectAddressCardView = null;
        nextAddressView.setOnClickListener(null);
        nextAddressView = null;
        zhifubaoView.setOnClickListener(null);
        zhifubaoView = null;
        weixinView.setOnClickListener(null);
        weixinView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
