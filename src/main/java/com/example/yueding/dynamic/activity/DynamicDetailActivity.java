/*
 * Shows one posted action with its baby's avatar, tags, text and its video, audio or pictures,
 * plus its like count, liker names and a paged comment list. It lets the viewer like, comment,
 * reply, delete, share or open the baby's home page. Each of those requests first stores a code in
 * pendingOperation and asks the server through ApiRequests.checkAction whether the action still
 * exists. The "action/check_action" reply in onSuccess then runs nextOperation for that code, or,
 * if the action is gone, posts IntStringEvent and finishes. Every server reply comes back through
 * onSuccess, which branches on the request path and updates both the views and the cached
 * detailResponse. Like and comment changes are posted as DynamicDetailEvent so the source page can
 * update the same item.
 */
package com.example.yueding.dynamic.activity;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.baidu.mobstat.StatService;
import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.dynamic.adapter.DynamicDetailCommentAdapter;
import com.example.yueding.dynamic.adapter.DynamicImgListAdapter;
import com.example.yueding.dynamic.adapter.TagTextAdapter;
import com.example.yueding.dynamic.listener.SelectionCallback;
import com.example.yueding.event.DynamicDetailEvent;
import com.example.yueding.event.IntStringEvent;
import com.example.yueding.event.LogoutEvent;
import com.example.yueding.event.ReloadEvent;
import com.example.yueding.event.TotalEvent;
import com.example.yueding.my.activity.BabyHomePageActivity;
import com.example.yueding.response.CommentResponse;
import com.example.yueding.response.DetailZanNameListResponse;
import com.example.yueding.response.DynamicDetailComResponse;
import com.example.yueding.response.DynamicDetailResponse;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.response.NormalBooleanResponse;
import com.example.yueding.response.ZanResponse;
import com.example.yueding.utils.ApiRequests;
import com.example.yueding.utils.CommonUtils;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.HttpClientUtils;
import com.example.yueding.utils.ImagePreviewDialog;
import com.example.yueding.utils.PrefsUtils;
import com.example.yueding.utils.ToastUtils;
import com.example.yueding.utils.WeChatHelper;
import com.example.yueding.widget.GridSpaceItemDecoration;
import com.example.yueding.widget.dialog.DeleteConfirmDialog;
import com.example.yueding.widget.dialog.LoadingDialog;
import com.example.yueding.widget.dialog.ShareDialog;
import com.example.yueding.widget.dialog.ShareSuccessDialog;
import com.example.yueding.widget.popup.CommentPopup;
import com.example.yueding.widget.videoplayer.DynamicDatailVideoPlayer;
import com.example.yueding.widget.videoplayer.JzvdStdMp3;
import com.example.yueding.widget.videoplayer.PlayerContainer;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.c.b_2;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dynamic detail page
 */
public class DynamicDetailActivity extends BaseActivity implements BaseActivity.ActivityReloadListener {
    /**
     * Baby avatar, loaded from baby_pic with a girl or boy placeholder. Clicking it sets code 8,
     * so after the existence check it opens the baby home page.
     */
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_child_name)
    TextView tvChildName;
    @BindView(R.id.tv_name_and_date)
    TextView tvNameAndDate;
    /**
     * Holds every tag, and is shown only when the detail has no icon_pic; otherwise clTaskType
     * shows the first tag with its icon instead.
     */
    @BindView(R.id.tag_flow)
    TagFlowLayout tagFlow;
    @BindView(R.id.iv_task)
    ImageView ivTask;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.cl_task_type)
    ConstraintLayout clTaskType;
    /**
     * Used only for type 1 details, inside llPlayerContainer; onSuccess sets a 3:4 width-to-height
     * ratio on it.
     */
    @BindView(R.id.jz_video_player)
    DynamicDatailVideoPlayer jzVideoPlayer;

    /**
     * Audio player used only for type 2 details; its cover is the baby picture, not a media
     * picture.
     */
    @BindView(R.id.jzvd_mp3)
    JzvdStdMp3 jzvdMp3;

    @BindView(R.id.ll_mp3_container)
    PlayerContainer llMp3Container;

    @BindView(R.id.ll_player_container)
    PlayerContainer llPlayerContainer;

    /**
     * Used only when a picture detail has exactly one media address; any other count goes to
     * imgRecyclerView.
     */
    @BindView(R.id.iv_img_one)
    ImageView ivImgOne;

    /**
     * Three-column picture grid for picture details whose media address count is not one.
     */
    @BindView(R.id.img_recycler_view)
    RecyclerView imgRecyclerView;

    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Shows the like count with a pressed or normal icon, and is also the like toggle button (code
     * 1).
     */
    @BindView(R.id.tv_zan_count)
    TextView tvZanCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.iv_share)
    ImageView ivShare;


    /**
     * Liker nicknames; hidden whenever the like list reply is null or empty.
     */
    @BindView(R.id.tv_zan_names)
    TextView tvZanNames;

    /**
     * Opens the comment popup for a top-level comment, after clearing both reply ids.
     */
    @BindView(R.id.tv_sub_comment)
    TextView tvSubComment;

    @BindView(R.id.comment_recycle)
    RecyclerView commentRecycle;

    @BindView(R.id.tv_text_all_comment)
    TextView tvTextAllComment;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Shown in place of refreshLayout when the first comment page is empty or the last comment has
     * been deleted.
     */
    @BindView(R.id.ll_no_comment)
    LinearLayout llNoComment;

    //Click the action ID
    int actionId;
    //The action to do after the action status check succeeds
    int pendingOperation = 0;
    //Dynamic picture adapter
    private DynamicImgListAdapter imgAdapter;
    //Tags list adapter
    private TagTextAdapter tagAdapter;
    //Dynamic details
    DynamicDetailResponse detailResponse;
    //Source page
    private String fromPage;

    /**
     * Read from the "comment_id" extra. It is sent only as "id" in the message-info request made
     * when the page was opened from a message list.
     */
    private int commentId;

    /**
     * Read from the "type_tag" extra. Case 0 of nextOperation uses it to pick which message-info
     * request to send ("comment_and_replay" or "zan_list"), and every posted event carries it so
     * the source page can find its list.
     */
    private String typeTag;

    /**
     * The item's index on the source page, from the "position" extra, defaulting to -1 when
     * absent; it is passed unchanged in DynamicDetailEvent, IntStringEvent and TotalEvent.
     */
    private int position;

    /**
     * Passed through unchanged as "page_last_id" in the message-info requests.
     */
    private String pageLastId;

    private IndexResponse.DataBean.BabyInfoBean babyInfo;
    //评论列表adapter
    private DynamicDetailCommentAdapter commentAdapter;

    /**
     * The list the comment adapter was built with; onItemClick and delete code 7 read comment ids
     * from it by row position.
     */
    private List<CommentResponse.DataBean> comments;

    //Last comment ID (for paging)
    private int lastCommentId;

    /**
     * Created on the first showCommentDialog call and reused afterwards, with only its hint and
     * listener replaced.
     */
    private CommentPopup commentDialog;

    /**
     * Set on submit and sent as "info" by code 5; cleared once add_comment succeeds.
     */
    private String commentText;

    /**
     * 0 means a top-level comment; otherwise it is the id of the comment being replied to, sent as
     * "pid".
     */
    private int replyCommentId;
    /**
     * Member id of the comment being replied to, sent as "reply_member"; 0 for a top-level
     * comment.
     */
    private int replyMemberId;

    /**
     * Row index saved in onDeleteClick. It is read twice: by code 7 to find the comment id to
     * send, and by the del_comment reply to remove that row.
     */
    private int commentPosition;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_dynamic_detail;
    }

    @Override
    public final boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Reads the launch extras into fields and sets up the comment list. When opened with from
     * "img_comment", it jumps to the comments and opens the popup straight away.
     */
    @Override
    public final void initViews() {
        super.initViews();
        // Registers this page as the reload listener so that onReload handles reload requests.
        reloadListener = this;
        setBackClickListener();
        setTitle2(R.string.dynamic_detail_title);

        //Get data passed from the previous page
        fromPage = getIntent().getStringExtra("from");

        // Id of the action shown; defaults to 0 when the extra is missing. Every check, load and
        // post on this page sends it.
        actionId = getIntent().getIntExtra("id", 0);
        commentId = getIntent().getIntExtra("comment_id", 0);
        typeTag = getIntent().getStringExtra("type_tag");
        position = getIntent().getIntExtra("position", -1);
        pageLastId = getIntent().getStringExtra("page_last_id");

        babyInfo = (IndexResponse.DataBean.BabyInfoBean) PrefsUtils.getObject(this, "current_baby_info");

        comments = new ArrayList<>();
        commentAdapter = new DynamicDetailCommentAdapter(this, comments);
        commentRecycle.setLayoutManager(new LinearLayoutManager(this));
        commentRecycle.setAdapter(commentAdapter);
        ((SimpleItemAnimator) commentRecycle.getItemAnimator()).setSupportsChangeAnimations(false);

        if (fromPage != null && fromPage.equals("img_comment")) {
            // Posted so the scroll runs after layout, when tvTextAllComment.getTop() has its real
            // value instead of 0.
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.scrollTo(0, tvTextAllComment.getTop());

                    //Click the comment button to reset the comment object to null (the top-level comment)
                    replyCommentId = 0;
                    //Click the comment button to reset the comment object ID to 0 (the top-level comment)
                    replyMemberId = 0;
                    // Opens the popup as a top-level comment, because both reply ids were just
                    // cleared.
                    showCommentDialog("说点什么");
                }
            });
        }

        refreshLayout.b(false);
    }

    /**
     * Called when the activity is reused with a new intent
     * @param intent the new intent
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        //Get data from intent, and refresh interface
        actionId = intent.getIntExtra("id", 0);
        // Resetting to 0 makes the check reply reload the new action instead of repeating whatever
        // operation was last stored.
        pendingOperation = 0;

        //Access interface, detect status and load new data
        ApiRequests.checkAction(this, actionId);
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // pendingOperation is still 0 here, so a positive check reply runs case 0, which loads the
        // details, comments and likes.
        ApiRequests.checkAction(this, actionId);
    }

    @Override
    public final void initData() {
        super.initData();

        //评论项点击事件
        commentAdapter.setOnItemClickListener(new DynamicDetailCommentAdapter.OnCommentClickListener() {
            @Override
            public void onItemClick(int position) {
                // Guards the lookups below; the position comes from the adapter.
                if (comments == null) {
                    return;
                }

                //Click the comment button to set which comment was actually posted
                replyCommentId = comments.get(position).getId();
                //Click the comment button to set which member actually commented
                replyMemberId = comments.get(position).getMember_id();

                // The hint is the reply prefix followed by the commenter's nickname, and the two
                // ids set above make the submitted text a reply to that comment.
                showCommentDialog("回复" + comments.get(position).getNickname());
            }

            @Override
            public void onDeleteClick(int position) {
                //记录下当前要删除的评论
                commentPosition = position;

                //删除评论
                pendingOperation = 7;
                // Code 7 only sends the request after the check confirms the action still exists;
                // commentPosition must stay unchanged until the reply arrives, since both steps
                // read it.
                ApiRequests.checkAction(DynamicDetailActivity.this, actionId);
            }
        });

        //Load more comments
        refreshLayout.a(new b_2() {
            // Takes the id of the last comment already held by the adapter, or 0 when there is
            // none, and requests the comments after it. For example, with loaded ids 30, 25 and 19
            // it asks for the comments after 19, and the comment_list reply appends them.
            @Override
            public void a() {
                //Get the last comment ID of the current list
                lastCommentId = commentAdapter.comments != null && commentAdapter.comments.size() > 0
                        ? commentAdapter.comments.get(commentAdapter.comments.size() - 1).getId() : 0;

                //Load the list of comments
                ApiRequests.loadActionComments(DynamicDetailActivity.this, actionId, lastCommentId);
            }
        });
    }

    @Override
    public final void onSuccess(String response, String url) {
        // Replies can arrive after the page has started closing, and view calls would then touch a
        // dead window.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Skips the reply when the bound views are no longer set, since every branch below writes
        // to them.
        if (tvChildName == null) {
            return;
        }

        refreshLayout.i();

        // Switches the base page back to its normal content state after any reply.
        showState(BaseActivity.ActivityPageState.NORMAL);

        Gson gson = new Gson();
        if (url.equals("action/action_info")) {
            LoadingDialog.dismissLoading();
            // Cached here because likes, comments, sharing and deletion all read or update it
            // later; a null result or a null data object stops this branch before any view is
            // touched.
            detailResponse = gson.fromJson(response, DynamicDetailResponse.class);

            //数据异常处理
            if (detailResponse == null) {
                return;
            }

            if (detailResponse.getData() == null) {
                return;
            }

            //Judge whether to have the right to delete - only their own can delete dynamic
            if (detailResponse.getData().getMember_id() == PrefsUtils.getInt2(this, "member_id", -1)) {
                //Add the more button on the right
                setRightIcon(R.mipmap.gengduo, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This button exists only when the stored member_id (-1 if none is stored)
                        // equals the author's member_id. Confirming sets code 6, and the
                        // del_action reply then notifies the source page and closes this one.
                        DeleteConfirmDialog dialog = new DeleteConfirmDialog(DynamicDetailActivity.this, new DeleteConfirmDialog.DeleteListener() {
                            @Override
                            public void onDeleteConfirmed() {
                                pendingOperation = 6;
                                //Check the action status before deleting
                                ApiRequests.checkAction(DynamicDetailActivity.this, actionId);
                            }
                        });
                        dialog.show();
                    }
                });
            }

            // Sex 2 gets the girl placeholder; any other value gets the boy placeholder.
            if (detailResponse.getData().getSex() == 2) {
                //女生
                GlideImageLoader2.loadImageWithResource(this, detailResponse.getData().getBaby_pic(), R.mipmap.head_girl, ivHead);
            } else {
                GlideImageLoader2.loadImageWithResource(this, detailResponse.getData().getBaby_pic(), R.mipmap.head_boy, ivHead);
            }
            tvChildName.setText(detailResponse.getData().getBabyname());
            // Shown as nickname, relation in parentheses, then ctime, with nothing between the
            // closing parenthesis and the time.
            tvNameAndDate.setText(detailResponse.getData().getNickname() + "(" + detailResponse.getData().getRelation() + ")" + detailResponse.getData().getCtime());
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < detailResponse.getData().getTag_str().size(); i++) {
                stringBuffer.append(detailResponse.getData().getTag_str().get(i));
                if (i < detailResponse.getData().getTag_str().size() - 1) {
                    stringBuffer.append(",");
                }
            }
            // With no icon_pic, all tags go into the flow layout. With an icon, only tag 0 is
            // shown next to it, so this branch needs at least one tag.
            if (TextUtils.isEmpty(detailResponse.getData().getIcon_pic())) {
                tagFlow.setVisibility(View.VISIBLE);
                clTaskType.setVisibility(View.GONE);
                tagAdapter = new TagTextAdapter(DynamicDetailActivity.this, detailResponse.getData().getTag_str(), tagFlow);
                tagFlow.setAdapter(tagAdapter);
            } else {
                clTaskType.setVisibility(View.VISIBLE);
                tagFlow.setVisibility(View.GONE);
                tvTaskType.setText(detailResponse.getData().getTag_str().get(0));
                GlideImageLoader2.loadImageWithResource(this, detailResponse.getData().getIcon_pic(), R.mipmap.video, ivTask);
            }

            //赞的数量
            tvZanCount.setText(detailResponse.getData().getZan_num() + "");
            // is_zan 1 means the viewer has already liked the action, which selects the pressed
            // icon.
            if (detailResponse.getData().getIs_zan() == 1) {
                //点赞状态
                tvZanCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.item_dynamic_zan_pressed), null, null, null);
            } else {
                tvZanCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.item_dynamic_zan_normal), null, null, null);
            }

            //评论的数量
            tvCommentCount.setText(detailResponse.getData().getComment_num() + "");

            // An empty info string hides the text view and clears it, so text left from an earlier
            // load of a different action is not shown.
            if (!TextUtils.isEmpty(detailResponse.getData().getInfo())) {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(detailResponse.getData().getInfo());
            } else {
                tvContent.setVisibility(View.GONE);
                tvContent.setText("");
            }

            //Hide all media views first
            ivImgOne.setVisibility(View.GONE);
            // All four media views are hidden before the type switch because this branch also runs
            // on reload, and a view left from a different type would otherwise stay visible.
            llMp3Container.setVisibility(View.GONE);
            llPlayerContainer.setVisibility(View.GONE);
            imgRecyclerView.setVisibility(View.GONE);

            //1 video 2 audio 3 image 4 text
            switch (detailResponse.getData().getType()) {
                // A video detail uses the first media address, media_time as the shown length and
                // media_pic as the thumbnail.
                case 1:
                    llPlayerContainer.setVisibility(View.VISIBLE);
                    String videoUrl = detailResponse.getData().getMedia_address().get(0);
                    String videoLength = detailResponse.getData().getMedia_time();
                    String videoCover = detailResponse.getData().getMedia_pic();
                    jzVideoPlayer.setUpWithTotalTime(videoUrl, "", videoLength);
                    jzVideoPlayer.widthRatio = 3;
                    jzVideoPlayer.heightRatio = 4;

                    GlideImageLoader2.loadImageWithSize(this, videoCover, jzVideoPlayer.thumbImageView, 5.0F);
                    break;
                // An audio detail plays the first media address and uses the baby picture as its
                // cover.
                case 2:
                    llMp3Container.setVisibility(View.VISIBLE);
                    jzvdMp3.setUpWithCover(detailResponse.getData().getMedia_address().get(0), "",
                            detailResponse.getData().getMedia_time(), detailResponse.getData().getBaby_pic());
                    break;
                // A picture detail chooses between the single image and the grid by address count:
                // one address shows ivImgOne, and any other count fills the grid.
                case 3:
                    //Judge is a picture or multiple atlas
                    if (detailResponse.getData().getMedia_address().size() == 1) {
                        //Single picture
                        ivImgOne.setVisibility(View.VISIBLE);
                        imgRecyclerView.setVisibility(View.GONE);
                        GlideImageLoader2.loadImageWithSize(this, detailResponse.getData().getMedia_address().get(0), ivImgOne, 5.0F);
                        // This listener replaces the @OnClick handler for ivImgOne, because a view
                        // keeps only one click listener; after a single-picture load, clicks open
                        // the preview.
                        ivImgOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //Gets the parameter as an array of image addresses, the current click position, and generates an image browsing Dialog
                                ImagePreviewDialog dialog = new ImagePreviewDialog(DynamicDetailActivity.this, detailResponse.getData().getMedia_address(), "3", 0, "");
                                dialog.dialog.show();
                            }
                        });
                    } else {
                        //Map list
                        ivImgOne.setVisibility(View.GONE);
                        imgRecyclerView.setVisibility(View.VISIBLE);
                        imgAdapter = new DynamicImgListAdapter(this, detailResponse.getData().getMedia_address());
                        imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
                        // The spacing decoration is added only once, because each
                        // addItemDecoration call adds another and the gaps would grow with every
                        // reload.
                        if (imgRecyclerView.getItemDecorationCount() == 0) {
                            imgRecyclerView.addItemDecoration(new GridSpaceItemDecoration(2));
                        }
                        imgRecyclerView.setAdapter(imgAdapter);
                        if (imgAdapter != null) {
                            imgAdapter.itemClickListener = new SelectionCallback() {
                                @Override
                                public void onSelected(int position) {
                                    //生成图片浏览Dialog
                                    ImagePreviewDialog dialog = new ImagePreviewDialog(DynamicDetailActivity.this, detailResponse.getData().getMedia_address(), "3", position, "");
                                    dialog.dialog.show();
                                }
                            };
                        }
                    }
                    break;
                // Text-only details show no media; everything was already hidden above.
                case 4:
                    break;
                default:
            }
        } else if (url.equals("Actioncomment/comment_list")) {
            //评论列表
            LoadingDialog.dismissLoading();
            CommentResponse commentResponse = gson.fromJson(response, CommentResponse.class);
            // The empty view is used only for the first page. For example, lastCommentId 0 with 0
            // items shows llNoComment, but lastCommentId 19 with 0 items just appends nothing.
            if (lastCommentId == 0 && commentResponse.getData().size() == 0) {
                llNoComment.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            } else {
                llNoComment.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
            // Appends rather than replaces, which is how paging grows the list; onReload clears it
            // first so a full reload does not duplicate rows.
            commentAdapter.comments.addAll(commentResponse.getData());
            commentAdapter.notifyDataSetChanged();
        } else if (url.equals("Actionzan/zan")) {
            // The local state is flipped when the zan reply arrives, using is_zan as it was when
            // the request was sent. For example, is_zan 1 with zan_num 5 becomes is_zan 0 with 4,
            // and the normal icon.
            if (detailResponse.getData().getIs_zan() == 1) {
                detailResponse.getData().setIs_zan(0);
                detailResponse.getData().setZan_num(detailResponse.getData().getZan_num() - 1);
                tvZanCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.item_dynamic_zan_normal), null, null, null);
            } else {
                detailResponse.getData().setIs_zan(1);
                detailResponse.getData().setZan_num(detailResponse.getData().getZan_num() + 1);
                tvZanCount.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.item_dynamic_zan_pressed), null, null, null);
            }
            tvZanCount.setText(detailResponse.getData().getZan_num() + "");

            //Notify other pages of the updated action
            EventBus.getDefault().post(new DynamicDetailEvent(typeTag, position, detailResponse.getData()));

            // The same reply is parsed again to see whether this was the viewer's first like; only
            // then is the score dialog shown and LogoutEvent posted.
            ZanResponse zanResponse = gson.fromJson(response, ZanResponse.class);
            if (zanResponse.getData().isIs_first()) {
                showScoreDialog(getResources().getString(R.string.share_sucess_zan), "" + zanResponse.getData().getScore());
                EventBus.getDefault().post(new LogoutEvent());
            }

            // Reloads the liker names, since the list has changed; the zan_list branch below
            // rebuilds the text.
            ApiRequests.loadZanList(this, actionId);
        } else if (url.equals("Actionzan/zan_list")) {
            LoadingDialog.dismissLoading();
            DetailZanNameListResponse zanNameListResponse = gson.fromJson(response, DetailZanNameListResponse.class);

            // An empty or missing list hides the names and stops here, so stale names from the
            // previous reply are not shown.
            if (zanNameListResponse.getData() == null || zanNameListResponse.getData().size() == 0) {
                tvZanNames.setVisibility(View.GONE);
                return;
            } else {
                tvZanNames.setVisibility(View.VISIBLE);
            }

            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < zanNameListResponse.getData().size(); i++) {
                // Fewer than three names are joined with commas, for example "A,B". Three or more
                // get "..." after the last name, for example "A,B,C...".
                if (zanNameListResponse.getData().size() < 3) {
                    stringBuffer.append(zanNameListResponse.getData().get(i).getNickname());
                    if (i < zanNameListResponse.getData().size() - 1) {
                        stringBuffer.append(",");
                    }
                } else {
                    stringBuffer.append(zanNameListResponse.getData().get(i).getNickname());
                    if (i < zanNameListResponse.getData().size() - 1) {
                        stringBuffer.append(",");
                    } else {
                        stringBuffer.append("...");
                    }
                }
            }
            tvZanNames.setText(stringBuffer.toString());
        } else if (url.equals("Actioncomment/add_comment")) {
            // A successful add raises the count locally instead of reloading the details.
            LoadingDialog.dismissLoading();

            //清空评论内容
            commentText = "";

            //增加评论次数
            detailResponse.getData().setComment_num(detailResponse.getData().getComment_num() + 1);
            tvCommentCount.setText(detailResponse.getData().getComment_num() + "");

            DynamicDetailComResponse detailComResponse = gson.fromJson(response, DynamicDetailComResponse.class);
            // The score dialog and LogoutEvent are shown only when the server marks this as the
            // viewer's first comment.
            if (detailComResponse.getData().isIs_first()) {
                showScoreDialog(getResources().getString(R.string.share_sucess_comment), "" + detailComResponse.getData().getScore());
                EventBus.getDefault().post(new LogoutEvent());
            }

            // The reused popup's input is cleared before it is dismissed, so the next time it
            // opens it starts empty.
            if (commentDialog != null && commentDialog.isShowing()) {
                if (commentDialog.commentEdit != null) {
                    commentDialog.commentEdit.setText("");
                }
                commentDialog.dismiss();
            }

            //Notify other pages of the updated action
            EventBus.getDefault().post(new DynamicDetailEvent(typeTag, position, detailResponse.getData()));

            // The new comment, built from the reply, is put at the top of the list.
            commentAdapter.comments.add(0, detailComResponse.getData().getDataBean());
            commentAdapter.notifyItemInserted(0);
            if (commentAdapter.comments.size() != 0) {
                // Every row is rebound after the insert, because each existing row moved down one
                // position.
                commentAdapter.notifyItemRangeChanged(0, commentAdapter.comments.size() - 0);
            }

            // Brings the list back if this was the first comment and the empty view was showing.
            if (commentAdapter.getItemCount() > 0) {
                llNoComment.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
            }
        } else if (url.equals("Actioncomment/del_comment")) {
            // The count drops locally, and the row saved in commentPosition is removed.
            LoadingDialog.dismissLoading();

            //减少评论次数
            detailResponse.getData().setComment_num(detailResponse.getData().getComment_num() - 1);
            tvCommentCount.setText(detailResponse.getData().getComment_num() + "");

            //Notify other pages of the updated action
            EventBus.getDefault().post(new DynamicDetailEvent(typeTag, position, detailResponse.getData()));

            // For example, deleting row 2 of 5 leaves 4 rows and rebinds rows 2 and 3. Deleting
            // the last row (index 4) makes commentPosition equal the new size, so nothing is
            // rebound.
            commentAdapter.comments.remove(commentPosition);
            commentAdapter.notifyItemRemoved(commentPosition);
            if (commentPosition != commentAdapter.comments.size()) {
                commentAdapter.notifyItemRangeChanged(commentPosition, commentAdapter.comments.size() - commentPosition);
            }

            // Shows the empty view once the last comment is gone.
            if (commentAdapter.getItemCount() <= 0) {
                llNoComment.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
            }
        } else if (url.equals("action/action_share")) {
            // The reply to the share report sent by shareSucessCallback; it only shows a score
            // dialog for the viewer's first share.
            LoadingDialog.dismissLoading();
            ZanResponse shareResponse = gson.fromJson(response, ZanResponse.class);
            if (shareResponse.getData().isIs_first()) {
                showScoreDialog(getResources().getString(R.string.share_sucess_share), shareResponse.getData().getScore() + "");
            }
        } else if (url.equals("action/del_action")) {
            LoadingDialog.dismissLoading();

            //Activity删除事件返回后通知相应页面删除
            EventBus.getDefault().post(new IntStringEvent(position, typeTag));
            finish();
        } else if (url.equals("action/check_action")) {
            // A true data value means the action still exists, so the stored pendingOperation code
            // runs.
            boolean canDo = gson.fromJson(response, NormalBooleanResponse.class).isData();

            //The action still exists: run the pending operation
            if (canDo) {
                nextOperation();
            } else {
                LoadingDialog.dismissLoading();

                //动态已删除
                ToastUtils.showToast(DynamicDetailActivity.this, "该动态已删除！");


                //通知相应页面删除
                EventBus.getDefault().post(new IntStringEvent(position, typeTag));
                // The page closes even when a non-load operation triggered the check, because the
                // action no longer exists.
                finish();
            }
        } else if (url.equals("message_list/com_message_info") || url.equals("message_list/zan_message_info")) {
            // Either message-info reply posts TotalEvent with the launch position; the reply body
            // is not read.
            EventBus.getDefault().post(new TotalEvent(position));
        }
    }

    @OnClick({R.id.iv_head, R.id.iv_img_one, R.id.iv_share, R.id.tv_zan_count, R.id.tv_sub_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                //点击孩子头像，去宝贝主页
                pendingOperation = 8;
                ApiRequests.checkAction(this, actionId);
                break;
            // Does nothing here; after a single-picture load, the listener set in onSuccess
            // handles the tap instead.
            case R.id.iv_img_one:
                //点击单张照片
                break;
            case R.id.iv_share:
                // Each share choice stores its own code (2 friend chat, 3 timeline, 4 copy link)
                // and then checks that the action exists.
                ShareDialog dialog = new ShareDialog(this, new ShareDialog.OnShareListener() {
                    @Override
                    public void onWechatShare() {
                        pendingOperation = 2;
                        ApiRequests.checkAction(DynamicDetailActivity.this, actionId);
                    }

                    @Override
                    public void onCircleShare() {
                        pendingOperation = 3;
                        ApiRequests.checkAction(DynamicDetailActivity.this, actionId);
                    }

                    @Override
                    public void onCopyShare() {
                        pendingOperation = 4;
                        ApiRequests.checkAction(DynamicDetailActivity.this, actionId);
                    }
                });
                dialog.show();
                break;
            case R.id.tv_zan_count:
                // Code 1 decides between like and unlike from the cached is_zan when the check
                // succeeds.
                pendingOperation = 1;
                ApiRequests.checkAction(this, actionId);
                break;
            case R.id.tv_sub_comment:
                //点评置空，使其作为一级评论
                replyCommentId = 0;
                //点评论置空，用于区分评论或评论评论
                replyMemberId = 0;
                // Both reply ids were cleared above, so this submission posts a top-level comment.
                showCommentDialog("说点什么");
                break;
        }
    }

    /**
     * Pop up comment popup
     */
    private void showCommentDialog(String hint) {
        // The popup is created once; later calls only update the hint and give the input focus
        // again.
        if (commentDialog == null) {
            commentDialog = new CommentPopup(this, hint);
        } else {
            commentDialog.setHint(hint);
            commentDialog.focusInput();
        }

        //评论事件监听
        commentDialog.commentListener = new CommentPopup.CommentListener() {
            @Override
            public void onSubmit(String comment) {
                // The submitted text is held in commentText until code 5 sends it after the
                // existence check.
                commentText = comment;
                pendingOperation = 5;
                ApiRequests.checkAction(DynamicDetailActivity.this, actionId);
            }
        };
        // Shown at the bottom centre of the window, anchored to the scroll view.
        commentDialog.showAtLocation(scrollView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Show score dialog
     */
    private void showScoreDialog(String title, String score) {
        // Used after a first like, comment or share to show the title together with the score from
        // the reply.
        ShareSuccessDialog successDialog = new ShareSuccessDialog(DynamicDetailActivity.this, title, score);
        successDialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes video playback when the page returns to the front, matching the pause in
        // onPause.
        Jzvd.goOnPlayOnResume();

        //记录从此页面进入
        StatService.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses playback while the page is in the background.
        Jzvd.goOnPlayOnPause();

        //记录从此页面离开
        StatService.onPause(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player resources when the page is destroyed.
        Jzvd.releaseAllVideos();
    }

    /**
     * Runs the pending operation
     */
    private void nextOperation() {
        Log.e("DynamicDetailActivity", "nextOperation() mCurrentStatus = " + pendingOperation);
        // Codes: 0 load, 1 like or unlike, 2 friend share, 3 timeline share, 4 copy link, 5 add
        // comment, 6 delete action, 7 delete comment, 8 baby home page. The code is not cleared
        // afterwards, so every caller sets it again before checking.
        switch (pendingOperation) {
            // Deletes by the id from the loaded details, not by actionId; it does nothing if the
            // details never loaded.
            case 6:
                //删除当前动态
                if (detailResponse != null) {
                    Map<String, String> map = new HashMap<>();
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                        map.put("token", PrefsUtils.getString2(this, "token", null));
                    }
                    map.put("act_id", String.valueOf(detailResponse.getData().getId()));
                    HttpClientUtils.getInstance().doPost(this, map, null, this, "action/del_action", "https://api.example/api/");
                }
                break;
            // Sends three requests in a row: the details, the comment page after lastCommentId (0
            // on a fresh load) and the like list. Each reply is handled by its own branch in
            // onSuccess.
            case 0:
                //默认情况下，执行加载操作的网络流程
                //Load details
                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                    map.put("token", PrefsUtils.getString2(this, "token", null));
                }
                map.put("id", String.valueOf(actionId));
                HttpClientUtils.getInstance().doPost(this, map, null, this, "action/action_info", "https://api.example/api/");

                //评论列表
                ApiRequests.loadActionComments(DynamicDetailActivity.this, actionId, lastCommentId);

                //Like list
                ApiRequests.loadZanList(this, actionId);

                // Only pages opened from a message list send a message-info request; its reply
                // posts TotalEvent to the source page.
                if (typeTag != null && typeTag.equals("comment_and_replay")) {
                    Map<String, String> map1 = new HashMap<>();
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                        map1.put("token", PrefsUtils.getString2(this, "token", null));
                    }
                    map1.put("id", String.valueOf(commentId));
                    map1.put("page_last_id", pageLastId);
                    HttpClientUtils.getInstance().doPost(this, map1, null, this, "message_list/com_message_info", "https://api.example/api/");

                } else if (typeTag != null && typeTag.equals("zan_list")) {
                    // The likes variant also sends the stored baby_id.
                    Map<String, String> map1 = new HashMap<>();
                    if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                        map1.put("token", PrefsUtils.getString2(this, "token", null));
                    }
                    map1.put("id", String.valueOf(commentId));
                    map1.put("page_last_id", pageLastId);
                    map1.put("baby_id", PrefsUtils.getString2(this, "baby_id", null));
                    HttpClientUtils.getInstance().doPost(this, map1, null, this, "message_list/zan_message_info", "https://api.example/api/");
                }

                break;
            // The second argument is 2 when the viewer already likes the action and 1 otherwise,
            // so one tap always requests the opposite state.
            case 1:
                if (detailResponse != null) {
                    //Like or unlike
                    if (detailResponse.getData().getIs_zan() == 1) {
                        ApiRequests.zanAction(this, actionId, 2, detailResponse.getData().getBaby_id());
                    } else {
                        ApiRequests.zanAction(this, actionId, 1, detailResponse.getData().getBaby_id());
                    }
                }
                break;
            // The share title is built from two string resources around the baby's name, and it
            // links to the detail url.
            case 2:
                //微信分享
                LoadingDialog.dismissLoading();
                if (detailResponse != null) {
                    WeChatHelper.shareWebpage(this, getResources().getString(R.string.my_share) + detailResponse.getData().getBabyname() + getResources().getString(R.string.my_jingcai),
                            getResources().getString(R.string.my_info), WeChatHelper.SCENE_SESSION, detailResponse.getData().getUrl());
                }
                break;
            case 3:
                //朋友圈分享
                LoadingDialog.dismissLoading();
                if (detailResponse != null) {
                    WeChatHelper.shareWebpage(this, getResources().getString(R.string.my_share) + detailResponse.getData().getBabyname() + getResources().getString(R.string.my_jingcai),
                            getResources().getString(R.string.my_info), WeChatHelper.SCENE_TIMELINE, detailResponse.getData().getUrl());
                }
                break;
            // Copies the detail url and confirms with a toast.
            case 4:
                //复制链接
                LoadingDialog.dismissLoading();
                if (detailResponse != null) {
                    CommonUtils.copyToClipboard(this, detailResponse.getData().getUrl());
                    ToastUtils.showToast(this, "复制链接成功！");
                }
                break;
            // Posting a comment needs the author's member_id from the details, so it stops and
            // dismisses the loading dialog if they are missing.
            case 5:
                if (detailResponse == null || detailResponse.getData() == null) {
                    LoadingDialog.dismissLoading();
                    break;
                }
                Map<String, String> map2 = new HashMap<>();
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                    map2.put("token", PrefsUtils.getString2(this, "token", null));
                }
                map2.put("action_id", String.valueOf(actionId));
                map2.put("action_member", String.valueOf(detailResponse.getData().getMember_id()));
                // pid and reply_member are both 0 for a top-level comment, or the replied
                // comment's ids for a reply.
                map2.put("pid", String.valueOf(replyCommentId));
                map2.put("info", commentText);
                map2.put("reply_member", String.valueOf(replyMemberId));
                map2.put("baby_id", PrefsUtils.getString2(this, "baby_id", null));
                HttpClientUtils.getInstance().doPost(this, map2, null, this, "Actioncomment/add_comment", "https://api.example/api/");
                break;
            // Looks up the comment id by the row saved in onDeleteClick.
            case 7:
                Map<String, String> map3 = new HashMap<>();
                if (!TextUtils.isEmpty(PrefsUtils.getString2(this, "token", null))) {
                    map3.put("token", PrefsUtils.getString2(this, "token", null));
                }
                map3.put("action_id", String.valueOf(actionId));
                map3.put("comment_id", String.valueOf(comments.get(commentPosition).getId()));
                HttpClientUtils.getInstance().doPost(this, map3, null, this, "Actioncomment/del_comment", "https://api.example/api/");
                break;
            // Opens the baby home page for the baby in the loaded details; it does nothing if they
            // never loaded.
            case 8:
                //宝贝主页
                LoadingDialog.dismissLoading();
                if (detailResponse == null || detailResponse.getData() == null) {
                    break;
                }
                Intent intent = new Intent(this, BabyHomePageActivity.class);
                intent.putExtra("baby_id", detailResponse.getData().getBaby_id());
                startActivity(intent);
                break;
            default:
        }
    }

    /**
     * Restarts the page from scratch: code 0, a first comment page and an empty list.
     */
    @Override
    public final void onReload() {
        // Code 0 makes the check reply run the full load.
        pendingOperation = 0;

        //Initializes the last comment Id
        lastCommentId = 0;
        //提前置空数据，避免重新获取时数据与原数据冲突
        if (commentAdapter != null) {
            // The list is cleared before the new load because the comment_list branch appends;
            // keeping the old rows would duplicate them.
            commentAdapter.comments.clear();
            commentAdapter.notifyDataSetChanged();
        }

        //先检测动态状态
        ApiRequests.checkAction(this, actionId);
    }

    /**
     * EventBus event received after a successful share; reports the share to the server
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareSucessCallback(ReloadEvent event) {
        // Runs for any ReloadEvent while this page receives events; it reports a share for the
        // current login token, and the action/action_share branch shows the first-share score.
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(PrefsUtils.getString2(DynamicDetailActivity.this, "token", null))) {
            map.put("token", PrefsUtils.getString2(DynamicDetailActivity.this, "token", null));
        }
        HttpClientUtils.getInstance().doPost(this, map, null, DynamicDetailActivity.this, "action/action_share", "https://api.example/api/");
    }
}
