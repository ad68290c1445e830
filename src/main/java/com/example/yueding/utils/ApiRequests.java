/*
 * Builds and sends the app's POST requests, one static method per endpoint, all against the same
 * base URL. Each method fills a new HashMap of string parameters. Most start with the token from
 * PrefsUtils when it is non-empty, and many add the current baby_id read from there too. The map,
 * an optional list of FileBean uploads, a result receiver, an endpoint path and the base URL then
 * go to the shared HttpClientUtils instance, and nothing is returned. The receiver is either the
 * calling Context cast to HttpClientUtils.ResultCallback or a BaseFragment, so the reply goes back
 * to the screen that started the call. Some methods send only after an instanceof check and
 * otherwise do nothing, while others cast directly.
 */
package com.example.yueding.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.example.yueding.base.BaseActivity;
import com.example.yueding.base.BaseFragment;
import com.example.yueding.response.FileBean;
import com.example.yueding.widget.dialog.LoadingDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no fields. Every method reads the token and baby_id from PrefsUtils when it is called, so
 * a change to either stored value shows up in the very next request without any reset.
 */
public final class ApiRequests {
    /**
     * Asks index/index with only the token. The instanceof test is also false for a null fragment,
     * so in that case no request is made and no callback ever runs.
     */
    public static void loadIndex(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so a missing or blank token leaves the
        // key out of the map instead of sending an empty value. The same pattern guards the token
        // in every method below that sends one.
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/index", "https://app.example/api/");
        }
    }

    /**
     * The reply goes to the context itself. Nothing checks the type first, so a context that does
     * not implement ResultCallback throws ClassCastException at the cast and nothing is sent.
     */
    public static void loadBabyList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/baby_list", "https://app.example/api/");
    }

    /**
     * Sends the given id as baby_id. It does not write that id to preferences, so later requests
     * that read baby_id from PrefsUtils keep using the stored value until other code changes it.
     */
    public static void changeBaby(Context context, BaseFragment fragment, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("baby_id", id);
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/change_baby", "https://app.example/api/");
        }
    }

    /**
     * Combines the stored baby with the two filter ids passed in by the caller. All three go into
     * the map as given, with no check for null or empty.
     */
    public static void loadBabyTaskList(Context context, BaseFragment fragment, String state_id, String type_id) {
        Map<String, String> map = new HashMap<>();
        // baby_id is put even when nothing is stored, with null passed as the fallback to
        // getString. HashMap accepts a null value, so how such an entry goes out depends on
        // HttpClientUtils.
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        map.put("state_id", state_id);
        map.put("type_id", type_id);
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_task_list", "https://app.example/api/");
        }
    }

    /**
     * Deletes by task_id and also sends the stored baby_id. HashMap keeps no insertion order, so
     * putting baby_id after the token makes no difference to the request.
     */
    public static void deleteBabyTask(Context context, BaseFragment fragment, String task_id) {
        Map<String, String> map = new HashMap<>();
        map.put("task_id", task_id);
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_task_del", "https://app.example/api/");
        }
    }

    /**
     * Reports a baby task as finished, with or without media. The loading dialog is shown before
     * anything else, so the context must be a BaseActivity and also a ResultCallback, or one of
     * the casts throws. This method never hides the dialog, which is left to code outside it. The
     * visibility String travels under the key state, and the int type becomes text, so 2 is sent
     * as "2".
     */
    public static void finishBabyTask(Context context, String task_id, String info, String visibility, String num, int type, String win_status, List<String> list) {
        LoadingDialog.showLoading((BaseActivity) context);
        Map<String, String> map = new HashMap<>();
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        map.put("task_id", task_id);
        map.put("info", info);
        map.put("state", visibility);
        map.put("num", num);
        map.put("type", String.valueOf(type));
        map.put("win_status", win_status);
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        // A null list and an empty list both take the else branch and send a null file list.
        // Uploads are built only when at least one path is present.
        if (null != list && list.size() > 0) {
            ArrayList<FileBean> arr = new ArrayList<>();
            for (String filePath : list) {
                Log.e("addAction file", "filePath = " + filePath);
                // Every file goes under the one field name media_address[], so three paths give
                // three FileBean entries that share that name. Each entry's MIME type comes from
                // FileUtils.getMimeType on the same path string.
                arr.add(new FileBean(new File(filePath), FileUtils.getMimeType(filePath), "media_address[]"));
            }
            HttpClientUtils.getInstance().doPost(context, map, arr, (HttpClientUtils.ResultCallback) context, "index/baby_task_finish", "https://app.example/api/");
        } else {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/baby_task_finish", "https://app.example/api/");
        }
    }

    /**
     * Follows the same steps as finishBabyTask, with the same loading dialog and the same two
     * casts, but sends to index/member_task_finish and has no num parameter.
     */
    public static void finishMemberTask(Context context, String task_id, String info, String visibility, int type, String win_status, List<String> list) {
        LoadingDialog.showLoading((BaseActivity) context);
        Map<String, String> map = new HashMap<>();
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        map.put("task_id", task_id);
        map.put("info", info);
        map.put("state", visibility);
        map.put("type", String.valueOf(type));
        map.put("win_status", win_status);
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        // As in finishBabyTask, a null or empty list sends a null file list rather than an empty
        // one.
        if (null != list && list.size() > 0) {
            ArrayList<FileBean> arr = new ArrayList<>();
            for (String filePath : list) {
                Log.e("addAction file", "filePath = " + filePath);
                arr.add(new FileBean(new File(filePath), FileUtils.getMimeType(filePath), "media_address[]"));
            }
            HttpClientUtils.getInstance().doPost(context, map, arr, (HttpClientUtils.ResultCallback) context, "index/member_task_finish", "https://app.example/api/");
        } else {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/member_task_finish", "https://app.example/api/");
        }
    }

    /**
     * Sends only the token and answers to the context. A context that is not a ResultCallback
     * throws on the cast.
     */
    public static void loadTaskConfigList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/get_task_config_list", "https://app.example/api/");
    }

    /**
     * The one method here that sends no token, only the phone number as given. If the context is
     * not a ResultCallback the call does nothing, with no exception and no callback.
     */
    public static void requestSmsCode(Context context, String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "login/get_sms_code", "https://app.example/api/");
        }
    }

    /**
     * Sends only the token. The context is cast without a check, so it must implement
     * ResultCallback.
     */
    public static void loadBabyConfigList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/get_baby_config_list", "https://app.example/api/");
    }

    /**
     * Unlike loadNewsList, this sends without testing the fragment, so a null fragment is handed
     * straight to doPost as the receiver.
     */
    public static void loadNewsCategories(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "newstype/ncateList", "https://app.example/api/");
    }

    /**
     * The three ints are sent as decimal text, so cate_id 3, page 1 and size 20 become "3", "1"
     * and "20". There is no range check, so zero or negative values go out unchanged.
     */
    public static void loadNewsList(Context context, BaseFragment fragment, int cate_id, int page, int size) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("cate_id", String.valueOf(cate_id));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        // Sends only when the fragment is non-null and a ResultCallback. Otherwise the call ends
        // silently.
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "/news/news_list", "https://app.example/api/");
        }
    }

    /**
     * Sends the news id as text, for example 42 as "42". The context is cast without a check.
     */
    public static void loadNewsContent(Context context, int id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("id", String.valueOf(id));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "news/get_content", "https://app.example/api/");
    }

    /**
     * Sends the news id to news/news_save. The request is skipped without notice when the context
     * is not a ResultCallback.
     */
    public static void saveNews(Context context, int id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("id", String.valueOf(id));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "news/news_save", "https://app.example/api/");
        }
    }

    /**
     * Takes the baby id as an int argument instead of reading the stored baby_id, so it can ask
     * about any baby. An id of 7 is sent as "7".
     */
    public static void loadBabyInfo(Context context, int id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", String.valueOf(id));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/get_baby_info", "https://app.example/api/");
    }

    /**
     * Also uses the caller's int id as baby_id, not the stored one. The context must implement
     * ResultCallback or the cast throws.
     */
    public static void createBabyTaskMenu(Context context, int id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", String.valueOf(id));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/baby_task_menu_create", "https://app.example/api/");

    }

    /**
     * Reads the menu for the stored baby. baby_id is put even when none is stored, in which case
     * its value is the null fallback.
     */
    public static void loadBabyTaskMenu(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/baby_task_menu", "https://app.example/api/");
    }

    /**
     * Posts a new action. The ints media_type and visibility are sent as text under the keys type
     * and state, and tag_str is passed on as one string. Unlike the two finish methods, no loading
     * dialog is shown here.
     */
    public static void addAction(Context context, int baby_id, String info, int media_type, String tag_str, int visibility, List<String> list) {

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", String.valueOf(baby_id));
        map.put("info", info);
        map.put("type", String.valueOf(media_type));
        map.put("tag_str", tag_str);
        map.put("state", String.valueOf(visibility));
        // Uploads are attached only for a non-empty list. Each path becomes a media_address[]
        // FileBean with its MIME type, and a null or empty list sends a null file list.
        if (null != list && list.size() > 0) {
            ArrayList<FileBean> arr = new ArrayList<>();
            for (String filePath : list) {
                Log.e("addAction file", "filePath = " + filePath);
                arr.add(new FileBean(new File(filePath), FileUtils.getMimeType(filePath), "media_address[]"));
            }
            HttpClientUtils.getInstance().doPost(context, map, arr, (HttpClientUtils.ResultCallback) context, "action/add_action", "https://app.example/api/");
        } else {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "action/add_action", "https://app.example/api/");
        }
    }

    /**
     * refresh_mode is sent under the key type, and page and size as decimal strings. Nothing is
     * sent unless the fragment is a non-null ResultCallback.
     */
    public static void loadActionList(Context context, BaseFragment fragment, int refresh_mode, int page, int size) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("type", String.valueOf(refresh_mode));
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "Action/action_list", "https://app.example/api/");
        }
    }

    /**
     * Pages the followed actions by page and size. There is no baby_id, so the stored baby plays
     * no part in this request.
     */
    public static void loadActionFollow(Context context, BaseFragment fragment, int page, int size) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "action/action_follow", "https://app.example/api/");
        }

    }

    /**
     * Uses the caller's baby_id String, not the stored one, so a null argument puts a null value
     * into the map.
     */
    public static void loadBabyActions(Context context, BaseFragment fragment, String baby_id,
                                       int page, int size) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", baby_id);
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "action/baby_action", "https://app.example/api/");
        }
    }

    /**
     * Sends the stored baby_id unconditionally alongside the token. The reply goes to the context
     * through an unchecked cast.
     */
    public static void loadBabyAppoint(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/get_baby_appoint", "https://app.example/api/");
    }

    /**
     * Always asks for 10 results, sent as the literal "10". The keyword is the query text
     * untouched, so an empty query is sent as an empty keyword.
     */
    public static void searchTags(Context context, String query) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("size", "10");
        map.put("keyword", query);
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "actiontag/tag_list", "https://app.example/api/");
        }

    }

    /**
     * Pages by the id of the last comment already seen, sent as page_last_id, instead of a page
     * number. action_id 12 with last_id 0 becomes "12" and "0".
     */
    public static void loadActionComments(Context context, int action_id, int last_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("action_id", String.valueOf(action_id));
        map.put("page_last_id", String.valueOf(last_id));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "Actioncomment/comment_list", "https://app.example/api/");
        }
    }

    /**
     * is_add is sent under the key type, so 1 becomes "1". No guard precedes the cast, so the
     * context must implement ResultCallback.
     */
    public static void zanAction(Context context, int action_id, int is_add, int baby_id) {

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("type", String.valueOf(is_add));
        map.put("action_id", String.valueOf(action_id));
        map.put("baby_id", String.valueOf(baby_id));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "Actionzan/zan", "https://app.example/api/");
    }

    /**
     * Builds the same parameters as zanAction for the same path, but the reply goes to the
     * fragment. The send happens only when the context implements ResultCallback; the fragment
     * itself is not tested.
     */
    public static void zanActionWithFragment(Context context, BaseFragment fragment, int action_id, int is_add, int baby_id) {

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("type", String.valueOf(is_add));
        map.put("action_id", String.valueOf(action_id));
        map.put("baby_id", String.valueOf(baby_id));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "Actionzan/zan", "https://app.example/api/");
        }
    }

    /**
     * Asks who liked one action. action_id is the only parameter besides the token.
     */
    public static void loadZanList(Context context, int action_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("action_id", String.valueOf(action_id));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "Actionzan/zan_list", "https://app.example/api/");
    }

    /**
     * Token-only request. It is skipped when the context is not a ResultCallback.
     */
    public static void loadGoodsShop(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/goods_shop", "https://app.example/api/");
        }
    }

    /**
     * Token-only request. The context is cast without a check.
     */
    public static void loadAddressThis(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/address_this", "https://app.example/api/");
    }

    /**
     * Token-only request to index/address_list. The context must implement ResultCallback.
     */
    public static void loadAddressList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/address_list", "https://app.example/api/");
    }

    /**
     * Token-only request to index/my_goods_list, answered to the context.
     */
    public static void loadMyGoodsList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/my_goods_list", "https://app.example/api/");
    }

    /**
     * Here baby_id is optional. It is added only when the stored value is non-empty, so with no
     * baby stored the request carries at most the token.
     */
    public static void loadSysTaskList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/sys_task_list", "https://app.example/api/");
    }

    /**
     * Always includes the stored baby_id, even when it is null. The fragment is passed without any
     * check.
     */
    public static void loadFamilyList(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "family/family_list", "https://app.example/api/");
    }

    /**
     * Unlike loadFamilyList, baby_id is added only when the stored value is non-empty.
     */
    public static void loadFamilyApplyList(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "family/family_apply_list", "https://app.example/api/");
    }

    /**
     * The five ids are put exactly as given, and a null argument becomes a null value. The stored
     * baby_id is added only when non-empty, and the context must implement ResultCallback.
     */
    public static void reviewFamilyApply(Context context, String log_id, String relation_id, String type, String status, String member_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        map.put("log_id", log_id);
        map.put("relation_id", relation_id);
        map.put("type", type);
        map.put("status", status);
        map.put("member_id", member_id);
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "family/family_apply_shen", "https://app.example/api/");
    }

    /**
     * Uses the baby_id argument, not the stored one. The request is skipped silently when the
     * context is not a ResultCallback.
     */
    public static void deleteFamilyMember(Context context, String member_id, String baby_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", baby_id);
        map.put("member_id", member_id);
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "family/family_del", "https://app.example/api/");
        }
    }

    /**
     * Mixes the stored baby_id, always put, with the three caller values. The context is cast
     * without a check.
     */
    public static void updateFamilyMember(Context context, String member_id, String relation_id, String type) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        map.put("member_id", member_id);
        map.put("relation_id", relation_id);
        map.put("type", type);
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "family/family_update", "https://app.example/api/");
    }

    /**
     * Sends the caller's baby_id String to create the goods menu. It does not fall back to the
     * stored value.
     */
    public static void createBabyGoodsMenu(Context context, String baby_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", baby_id);
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/baby_goods_menu_create", "https://app.example/api/");
    }

    /**
     * Always sends the stored baby_id, even when null, and answers to the fragment without
     * checking it.
     */
    public static void loadBabyGoodsShop(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_goods_shop", "https://app.example/api/");
    }

    /**
     * Sends baby_id only when a non-empty value is stored. Apart from the endpoint path it matches
     * loadBabyGoodsZdy exactly.
     */
    public static void loadBabyGoodsDhx(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_goods_list_dhx", "https://app.example/api/");
    }

    /**
     * Same parameters as loadBabyGoodsDhx, sent to index/baby_goods_list_zdy.
     */
    public static void loadBabyGoodsZdy(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_goods_list_zdy", "https://app.example/api/");
    }

    /**
     * The id argument goes under the key goods_id, and baby_id is included only when stored and
     * non-empty.
     */
    public static void deleteBabyGoods(Context context, BaseFragment fragment, String id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        map.put("goods_id", id);
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_goods_del", "https://app.example/api/");
    }

    /**
     * Sends goods_id plus the optional stored baby_id. The reply goes to the context through an
     * unchecked cast.
     */
    public static void loadBabyGoodsInfo(Context context, String id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        map.put("goods_id", id);
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/baby_goods_info", "https://app.example/api/");
    }

    /**
     * Same parameters as loadBabyGoodsInfo, but sent to a different path with the fragment as
     * receiver. The fragment comes last in the argument list.
     */
    public static void loadBabyGoodsInfoX(Context context, String id, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        map.put("goods_id", id);
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_goods_info_x", "https://app.example/api/");
    }

    /**
     * num and score are passed through as Strings without parsing or range checks, together with
     * goods_id and the optional stored baby_id.
     */
    public static void loadBabyGoodsFinish(Context context, String id, String num, String score, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "baby_id", null))) {
            map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        }
        map.put("goods_id", id);
        map.put("num", num);
        map.put("score", score);
        HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/baby_goods_finish", "https://app.example/api/");
    }

    /**
     * Token-only request for the goods icons. The context must implement ResultCallback.
     */
    public static void loadGoodsIconList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "index/get_goods_icon_list", "https://app.example/api/");
    }

    /**
     * Sends the stored baby_id, always put, and only when the fragment is a non-null
     * ResultCallback.
     */
    public static void loadMemberInfo(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        if (fragment instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "index/get_member_info", "https://app.example/api/");
        }
    }

    /**
     * Sends profile fields and, when a head path is given, that file under the field name
     * head_pic. sex becomes text, so 1 is sent as "1".
     */
    public static void updateMember(Context context, String nickname, int sex, String birthday, String head) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("nickname", nickname);
        map.put("sex", String.valueOf(sex));

        map.put("birthday", birthday);

        // The file list is always created, so an empty or null head gives an empty list rather
        // than null. The media methods above, by contrast, pass null when there is nothing to
        // upload.
        ArrayList<FileBean> arr = new ArrayList<>();
        if (!TextUtils.isEmpty(head)) {
            arr.add(new FileBean(new File(head), FileUtils.getMimeType(head), "head_pic"));
        }
        // The whole update, including any picture, is skipped when the context is not a
        // ResultCallback.
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, arr, (HttpClientUtils.ResultCallback) context, "members/member_update", "https://app.example/api/");
        }
    }

    /**
     * Pages saved items with page and size as decimal strings. The request is sent only from a
     * ResultCallback context.
     */
    public static void loadMySaveList(Context context, int page, int size) {

        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("page", String.valueOf(page));
        map.put("size", String.valueOf(size));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "members/my_save_list", "https://app.example/api/");
        }
    }

    /**
     * Token-only request for every baby, with no baby_id. The context is cast without a check.
     */
    public static void loadBabyAllList(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "members/baby_all_list", "https://app.example/api/");
    }

    /**
     * Uses a page number, unlike the comment and like-message loaders below, which take a last-id
     * cursor.
     */
    public static void loadSysMessages(Context context, int page) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("page", String.valueOf(page));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "message_list/sys_message_list", "https://app.example/api/");
        }
    }

    /**
     * Pages by page_last_id and sends no baby_id. It is skipped when the context is not a
     * ResultCallback.
     */
    public static void loadComMessages(Context context, int page_last_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("page_last_id", String.valueOf(page_last_id));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "message_list/com_message_list", "https://app.example/api/");
        }
    }

    /**
     * Like loadComMessages, but it also puts the stored baby_id, always, even when null.
     */
    public static void loadZanMessages(Context context, int page_last_id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        map.put("page_last_id", String.valueOf(page_last_id));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "message_list/zan_message_list", "https://app.example/api/");
        }
    }

    /**
     * Asks for the count of system messages for the stored baby. The context is cast without a
     * check.
     */
    public static void loadSysMessageNum(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "message_list/sys_message_num", "https://app.example/api/");
    }

    /**
     * Builds the same request as loadSysMessageNum, but the reply goes to the fragment. The send
     * is guarded by a test on the context, not on the fragment.
     */
    public static void loadSysMessageNumForFragment(Context context, BaseFragment fragment) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("baby_id", PrefsUtils.getString(context, "baby_id", null));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, fragment, "message_list/sys_message_num", "https://app.example/api/");
        }
    }

    /**
     * Sends the message id and a page number, both as decimal text. The context must implement
     * ResultCallback.
     */
    public static void loadSysMessageInfo(Context context, int id, int page) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("id", String.valueOf(id));
        map.put("page", String.valueOf(page));
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "message_list/sys_message_info", "https://app.example/api/");
    }

    /**
     * The id argument is sent under the key act_id. The request is skipped when the context is not
     * a ResultCallback.
     */
    public static void checkAction(Context context, int id) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("act_id", String.valueOf(id));
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "action/check_action", "https://app.example/api/");
        }
    }

    /**
     * Sends the token, when stored, to version/get_version. The context is cast without a check.
     */
    public static void loadVersion(Context context) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "version/get_version", "https://app.example/api/");
    }

    /**
     * page is a String here and is put as given, unlike the int page elsewhere, so a null page
     * becomes a null value.
     */
    public static void loadMemberScoreLog(Context context, String page) {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString(context, "token", null))) {
            map.put("token", PrefsUtils.getString(context, "token", null));
        }
        map.put("page", page);
        if (context instanceof HttpClientUtils.ResultCallback) {
            HttpClientUtils.getInstance().doPost(context, map, null, (HttpClientUtils.ResultCallback) context, "members/member_score_log", "https://app.example/api/");
        }
    }
}
