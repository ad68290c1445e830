/*
 * Robolectric tests of the reward-exchange and points-mall screens. They cover managing, adding
 * and editing exchange items, reward rules, the agreement screen, ordering with WeChat Pay,
 * addresses, points history and exchange records. Each test logs in and launches a screen, then
 * drives its lists and buttons. It checks the parameters the app sent to the fake Backend, through
 * param, sent or Backend.requests, or else the toast and the next started activity. The static
 * helpers wait for a list to reach a size, force a 1080 by 1800 layout so view holders exist, and
 * read item colours. wechatAnswers builds the intent WeChat would deliver to a callback activity.
 */
package com.example.yueding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.example.yueding.activity.MainActivity;
import com.example.yueding.my.activity.*;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.PrefsUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;


import backend.Backend;

public class ExchangeTest extends AppHost {


    static RecyclerView list(View root, int id, int count) {
        RecyclerView rv = root.findViewById(id);
        // Waits until the adapter is attached and reports exactly count items, then lays out,
        // because findViewHolderForAdapterPosition only finds holders for rows that have been laid
        // out.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == count);
        lay(rv);
        return rv;
    }

    static void lay(View v) {
        // EXACTLY specs of 1080 by 1800 pixels give the view a real size; an unmeasured
        // RecyclerView under Robolectric binds no rows and returns null holders.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1800);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static void tap(RecyclerView rv, int position) {
        // Throws NullPointerException when the position has no laid-out holder, so callers lay out
        // first; idle then runs the work the click posted.
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    static int colour(RecyclerView rv, int position) {
        // Assumes each item background is a GradientDrawable, and compares selection state through
        // its solid colour.
        return ((GradientDrawable) rv.findViewHolderForAdapterPosition(position).itemView.getBackground()).getColor().getDefaultColor();
    }

    static View tab(FragmentActivity a, int index) {
        // Indexes the fragment manager's list, which these tests treat as the pager's tab order.
        return a.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** WeChat hands its answer to the app's callback screen of that name, which the system resolves from the manifest. */
    static void wechatAnswers(String screen, BaseResp resp) throws Exception {
        // The extras carry the response bundle plus the token, content, SDK version and sending
        // package the WeChat SDK reads from an incoming intent.
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        ComponentName name = new ComponentName(context(), "com.example.yueding.wxapi." + screen);
        // The manifest lookup follows an activity-alias to its targetActivity; an undeclared name
        // throws NameNotFoundException, passed on through the throws clause.
        ActivityInfo info = context().getPackageManager().getActivityInfo(name, 0);
        launch(Class.forName(info.targetActivity != null ? info.targetActivity : info.name).asSubclass(Activity.class), new Intent().setComponent(name).putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm")));
    }

    @Test public void j38ManageExchangeItems() {
        loggedIn();
        ExchangeManagementActivity a = launch(ExchangeManagementActivity.class);
        RecyclerView rv = list(tab(a, 0), R.id.exchange_recycle, 4);
        // Selecting row 1 must give it a colour different from rows 0 and 2, which stay equal;
        // laying out again makes the holders reflect the rebinding.
        tap(rv, 1);
        lay(rv);
        assertNotEquals(colour(rv, 0), colour(rv, 1));
        assertEquals(colour(rv, 0), colour(rv, 2));
        // Delete sends the selected row's goods_id, 31, and the first tab drops from 4 rows to 3.
        click(a, R.id.shanchu_tv);
        assertEquals("31", param("index/baby_goods_del", "goods_id"));
        until(() -> rv.getAdapter().getItemCount() == 3);
        list(tab(a, 1), R.id.exchange_recycle, 2);
        // Exactly one request to index/baby_goods_del is recorded across the whole test, including
        // the switch to the second tab's 2 rows.
        assertEquals(1, Backend.requests().stream().filter(r -> r.path().equals("index/baby_goods_del")).count());
    }

    @Test public void j38SwitchingTabsFollowsThatTabsSelection() {
        loggedIn();
        ExchangeManagementActivity a = launch(ExchangeManagementActivity.class);
        // Row 2 is selected on tab 0; editing from tab 1, which has nothing selected, must start
        // no activity, while editing back on tab 0 passes goods_id 32.
        tap(list(tab(a, 0), R.id.exchange_recycle, 4), 2);
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.friend_viewpager)).setCurrentItem(1);
        idle();
        click(a, R.id.bianji_tv);
        assertNull(startedClass(a));
        ((android.support.v4.view.ViewPager) a.findViewById(R.id.friend_viewpager)).setCurrentItem(0);
        idle();
        click(a, R.id.bianji_tv);
        assertEquals("32", shadowOf(a).getNextStartedActivity().getStringExtra("goods_id"));
    }

    @Test public void j38SeekBarStartsAtTheBabysGoodsSet() {
        loggedIn();
        launch(MainActivity.class);
        // The connectivity broadcast on MainActivity leads to goods_set being stored, and the test
        // waits until it is 3 before the exchange screen reads it.
        connectivityBroadcast();
        until(() -> PrefsUtils.getInt2(context(), "goods_set", 0) == 3);
        Activity a = launch(ExchangeManagementActivity.class);
        // The seek bar is the first child of the first child of linear_seekbar, and its progress
        // must equal the stored 3.
        View bar = ((ViewGroup) ((ViewGroup) a.findViewById(R.id.linear_seekbar)).getChildAt(0)).getChildAt(0);
        assertEquals(3, ((com.warkiz.widget.IndicatorSeekBar) bar).getProgress());
    }

    @Test public void j39AddPresetItem() {
        loggedIn();
        Activity a = launch(ExchangeItemsAddActivity.class);
        // Tapping preset row 1 adds it at once, sending its goods_id 42.
        tap(list(root(a), R.id.add_recycle, 3), 1);
        assertEquals("42", param("index/baby_sys_goods_add", "goods_id"));
    }

    @Test public void j40EditCustomItem() {
        loggedIn();
        Activity a = launch(EditExchangeItemActivity.class, new Intent(context(), EditExchangeItemActivity.class).putExtra("goods_id", "31"));
        until(() -> text(a, R.id.ed_title).equals("游乐园"));
        ((EditText) a.findViewById(R.id.ed_score)).setText("25");
        // The title is loaded before the score becomes 25, so the saved request carries the loaded
        // sys_goods_id 41 alongside the new score.
        click(a, R.id.title_bart_tv_right);
        assertEquals("25", param("index/baby_goods_add", "score"));
        assertEquals("41", param("index/baby_goods_add", "sys_goods_id"));
        until(a::isFinishing);
    }

    @Test public void j40EditedItemKeepsItsIconAfterARetry() {
        loggedIn();
        // An empty body makes the icon list request fail.
        Backend.answer("index/get_goods_icon_list", "");
        Activity shown;
        // The retry shows when the icon list fails after the item has loaded; the network may answer the two either way.
        for (int tries = 0; ; tries++) {
            ShadowToast.reset();
            Activity a = shown = launch(EditExchangeItemActivity.class, new Intent(context(), EditExchangeItemActivity.class).putExtra("goods_id", "31"));
            // Each launch resets toasts and waits for both the title and a toast. The loop stops
            // at the first launch that shows the error layout, and fails after 21 launches without
            // it.
            until(() -> text(a, R.id.ed_title).equals("游乐园") && ShadowToast.shownToastCount() > 0);
            if (a.findViewById(R.id.state_layout_error).isShown()) break;
            assertTrue(tries < 20);
        }
        Activity a = shown;
        Backend.answer("index/baby_goods_info", "");
        // On retry the item info now fails and only the icon list, with ids 1 and 2, succeeds. The
        // saved icon_id of 2 therefore has to come from the item loaded before the retry.
        Backend.answer("index/get_goods_icon_list", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":1,\"link\":\"\"},{\"id\":2,\"link\":\"\"}]}");
        click(a, R.id.state_layout_error_bt);
        until(() -> ((RecyclerView) a.findViewById(R.id.image_recycle)).getAdapter().getItemCount() == 2);
        click(a, R.id.title_bart_tv_right);
        assertEquals("2", param("index/baby_goods_add", "icon_id"));
    }

    @Test public void j40CountAtMostTwenty() {
        loggedIn();
        Activity a = launch(EditExchangeItemActivity.class);
        int[] ids = {R.id.ed_title, R.id.ed_info, R.id.ed_score, R.id.ed_max_num};
        // Each field gets "21"; the count in ed_max_num exceeds 20, so saving only toasts and
        // index/baby_goods_add is never sent.
        for (int id : ids) ((EditText) a.findViewById(id)).setText("21");
        click(a, R.id.title_bart_tv_right);
        assertEquals("每日兑换次数不能大于20次", toast());
        assertFalse(sent("index/baby_goods_add"));
    }

    @Test public void j41LayDownRules() {
        loggedIn();
        Activity a = launch(LayDownRuleActivity.class);
        tap(list(root(a), R.id.task_recycle, 3), 0);
        click(a, R.id.tv_next);
        // Selecting row 0 sends id_str "43," with its trailing comma; finishing starts a screen
        // with from set to next.
        assertEquals("43,", param("index/baby_goods_menu_create_add", "id_str"));
        until(a::isFinishing);
        assertEquals("next", shadowOf(a).getNextStartedActivity().getStringExtra("from"));
    }

    @Test public void j41AtLeastOneReward() {
        loggedIn();
        // The only reward has is_add false, so nothing is chosen and next must toast instead of
        // sending.
        Backend.answer("index/baby_goods_menu_create", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":42,\"is_add\":false,\"title\":\"看动画\"}]}");
        Activity a = launch(LayDownRuleActivity.class);
        list(root(a), R.id.task_recycle, 1);
        click(a, R.id.tv_next);
        assertEquals("请至少选择一个奖励！", toast());
    }

    @Test public void j42AgreementPrintAndShare() throws Exception {
        loggedIn();
        // The agreement reads the current baby from preferences, so it is stored before launch.
        PrefsUtils.putObject(context(), "current_baby_info", new Gson().fromJson(
                "{\"nickname\":\"乐乐\",\"relation\":\"妈妈\",\"sex\":2}", IndexResponse.DataBean.BabyInfoBean.class));
        Activity a = launch(LookAppointmentActivity.class, new Intent(context(), LookAppointmentActivity.class).putExtra("from", "next"));
        until(() -> text(a, R.id.tv_date).endsWith("2024-05-18"));
        // Grants storage permissions before the title-bar action saves the agreement image to the
        // gallery.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(a, R.id.title_bart_tv_right);
        until(() -> "生成图片成功，请前往系统相册查看！".equals(toast()));
        assertTrue(savedToGallery());
        click(a, R.id.tv_appointment);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Print is clicked twice on the same dialog, idling after each click.
        for (int i = 0; i < 2; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.iv_print).performClick();
            idle();
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        // Share first fetches the app QR code; an ERR_OK share response delivered to
        // WXEntryActivity then finishes the agreement screen.
        untilSent("version/get_app_ewm");
        SendMessageToWX.Resp shared = new SendMessageToWX.Resp();
        shared.errCode = BaseResp.ErrCode.ERR_OK;
        wechatAnswers("WXEntryActivity", shared);
        until(a::isFinishing);
    }

    @Test public void j49PointsMall() {
        loggedIn();
        Activity a = launch(IntegralMallActivity.class);
        until(() -> text(a, R.id.tv_jifen).equals("260"));
        assertEquals("林晓", text(a, R.id.author_name));
        tap(list(root(a), R.id.jifen_recycle, 2), 1);
        assertEquals(ConfirmOrderActivity.class.getName(), startedClass(a));
    }

    @Test public void j50OrderAndPay() throws Exception {
        loggedIn();
        Activity mall = launch(IntegralMallActivity.class);
        tap(list(root(mall), R.id.jifen_recycle, 2), 0);
        Activity a = follow(mall);
        until(() -> text(a, R.id.tv_name_phone).startsWith("林晓"));
        click(a, R.id.tv_ljzf);
        // address_id 61 is the default address shown in tv_name_phone, and goods_id 51 is mall row
        // 0.
        assertEquals("61", param("index/goods_order_add", "address_id"));
        assertEquals("51", param("index/goods_order_add", "goods_id"));
        PayResp pay = new PayResp();
        // A cancelled payment leaves the order screen open; only the later ERR_OK finishes it.
        pay.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        wechatAnswers("WXPayEntryActivity", pay);
        assertFalse(a.isFinishing());
        pay.errCode = BaseResp.ErrCode.ERR_OK;
        wechatAnswers("WXPayEntryActivity", pay);
        until(a::isFinishing);
    }

    @Test public void j50AddressRequired() {
        loggedIn();
        // An empty address object shows the select-address card, and paying without an address
        // only toasts.
        Backend.answer("index/address_this", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        Activity mall = launch(IntegralMallActivity.class);
        tap(list(root(mall), R.id.jifen_recycle, 2), 0);
        Activity a = follow(mall);
        until(() -> a.findViewById(R.id.select_address_card).getVisibility() == View.VISIBLE);
        click(a, R.id.tv_ljzf);
        assertEquals("请选择收货地址", toast());
    }

    @Test public void j51SelectAndAddAddress() {
        loggedIn();
        // Launched with the current address 61; deleting row 1 sends id 62 and leaves one row.
        Activity a = launch(SelectAddressActivity.class, new Intent(context(), SelectAddressActivity.class).putExtra("id", "61"));
        RecyclerView rv = list(root(a), R.id.address_recycle, 2);
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.address_delect).performClick();
        assertEquals("62", param("index/address_del", "id"));
        until(() -> rv.getAdapter().getItemCount() == 1);
        click(a, R.id.tv_save_use);
        Activity add = follow(a);
        int[] ids = {R.id.et_name, R.id.et_phone, R.id.et_province, R.id.et_city, R.id.et_district, R.id.et_address};
        // Each field gets distinct text built from its view id, so every field is filled.
        for (int id : ids) ((EditText) add.findViewById(id)).setText("x" + id);
        click(add, R.id.btn_save);
        // A new address is saved with id 0, and saving finishes both the add screen and the
        // address list.
        assertEquals("0", param("index/address_add", "id"));
        until(() -> add.isFinishing() && a.isFinishing());
    }

    @Test public void j52PointsHistory() {
        loggedIn();
        Activity a = launch(IntegralRecordActivity.class);
        RecyclerView rv = list(root(a), R.id.recycler_view, 2);
        // The next page's answer is set before the pull, so loading more adds exactly one row.
        Backend.answer("members/member_score_log", "{\"code\":0,\"msg\":\"ok\",\"data\":[{\"id\":80,\"info\":\"签到\",\"score\":1}]}");
        View refresh = a.findViewById(R.id.refreshLayout);
        lay(refresh);
        // Down at y 1000, moves to 700 and 600, and up at 600 drag upward 400 pixels. This pull
        // from the bottom must request page 2 and grow the list from 2 rows to 3.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 1000}, {MotionEvent.ACTION_MOVE, 700}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, e[0], 10, e[1], 0));
        }
        assertEquals("2", param("members/member_score_log", "page"));
        until(() -> rv.getAdapter().getItemCount() == 3);
    }

    @Test public void j53MyExchanges() {
        loggedIn();
        Activity a = launch(MyExchangeActivity.class);
        RecyclerView rv = list(root(a), R.id.myexchange_recycle, 2);
        // Row 1 has no tracking number and only toasts; row 0 opens a dialog showing its number.
        rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.book_kuaidi).performClick();
        assertEquals("暂无快递单号", toast());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_kuaidi).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("SF1234567890", ((android.widget.TextView) d.findViewById(R.id.order_num)).getText().toString());
    }
}
