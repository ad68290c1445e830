/*
 * Shows the unread count and latest text for three message kinds, and opens the matching list when
 * a row is tapped. Each onResume requests message_list/sys_message_num, so the counts refresh
 * whenever the screen comes back, for example after reading a list. onSuccess fills the counts
 * through setCount and sets the three info texts.
 */
package com.example.yueding.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.MessageNoReadCountResponse;
import com.example.yueding.utils.ApiRequests;
import com.google.gson.Gson;

/**
 * Message centre: unread counts and latest text for system messages, comments and likes, each row
 * opening its list.
 */
public class AllMessageActivity extends BaseActivity {

    TextView tvAdminDate;
    TextView tvAdminCount;
    RelativeLayout rlAdmin;
    TextView tvCommentDate;
    TextView tvCommentCount;
    RelativeLayout rlComment;
    TextView tvZanDate;
    TextView tvZanCount;
    TextView tvZanInfo;
    RelativeLayout rlZan;
    TextView tvSysInfo;
    TextView tvComInfo;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_all_message;
    }

    @Override
    public final void initViews() {
        super.initViews();
        setBackClickListener();
        setTitle3("消息");
    }

    @Override
    public void onResume() {
        super.onResume();
        ApiRequests.loadSysMessageNum(this);
    }

    @Override
    public final void onSuccess(String res, String url) {
        super.onSuccess(res, url);
        // Replies that arrive while tvAdminCount is still null are dropped, so no unbound view is
        // touched.
        if (tvAdminCount == null) {
            return;
        }
        if (url.equals("message_list/sys_message_num")) {
            MessageNoReadCountResponse.DataBean data = new Gson().fromJson(res, MessageNoReadCountResponse.class).getData();
            // Counts are set in the order system, comment, zan, each into its own row.
            setCount(tvAdminCount, data.getNum_sys());
            setCount(tvCommentCount, data.getNum_com());
            setCount(tvZanCount, data.getNum_zan());
            tvSysInfo.setText(data.getSys_info());
            tvComInfo.setText(data.getCom_info());
            tvZanInfo.setText(data.getZan_info());
        }
    }

    /**
     * Hides the badge for zero or below. For example, 3 shows "3", while 0 hides the view even
     * though its text still becomes "0".
     */
    private void setCount(TextView view, int count) {
        view.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        view.setText(String.valueOf(count));
    }

    /**
     * Maps the tapped row's id to its screen. Comment and zan open the same activity and are told
     * apart by the "type" extra; any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_admin:
                startActivity(new Intent(this, SystemMessageActivity.class));
                break;
            case R.id.rl_comment:
                startActivity(new Intent(this, CommentReplayActivity.class).putExtra("type", "comment"));
                break;
            case R.id.rl_zan:
                startActivity(new Intent(this, CommentReplayActivity.class).putExtra("type", "zan"));
                break;
            default:
                break;
        }
    }
}
