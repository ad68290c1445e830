/*
 * Bottom sheet that lists babies in a RecyclerView and sizes its height by how many there are.
 * Tapping a row in SwitchBadyAdapter stores the position in selectedIndex and reports it to the
 * listener. Confirm sends the stored index, and the add row asks the listener to add a baby;
 * neither closes the sheet, only cancel does. show and dismiss are guarded against a finishing or
 * destroyed BaseActivity, so the Context must be a BaseActivity.
 */
package com.example.yueding.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.home.adapter.SwitchBadyAdapter;
import com.example.yueding.response.IndexResponse;
import com.example.yueding.utils.DensityUtils;

import java.util.List;

public final class SwitchBabyDialog extends Dialog implements View.OnClickListener{

    /**
     * onBabySelected fires on each row tap, onConfirmBaby fires on the confirm text with the last
     * tapped position, and onAddBaby fires on the add row.
     */
    public interface OnBabySwitchListener{
        void onBabySelected(int index);
        void onConfirmBaby(int index);
        void onAddBaby();
    }

    /**
     * Sheet height in dp. It is always replaced in the constructor based on the list size.
     */
    private int heightDp = 200;

    private Context context;
    private OnBabySwitchListener listener;
    List<IndexResponse.DataBean.BabyListBean> babies;

    private View rootView;

    private RecyclerView recyclerView;
    private TextView cancelText;
    private TextView confirmText;
    private LinearLayout addBabyLayout;

    SwitchBadyAdapter adapter;

    /**
     * Starts at 0, so confirming before any row is tapped reports index 0.
     */
    private int selectedIndex;


    public SwitchBabyDialog(Context context, OnBabySwitchListener listener,List<IndexResponse.DataBean.BabyListBean> babies) {
        this(context,listener,babies,(byte)0);
    }

    /**
     * babies and listener must not be null: the list size is read during setup, and the listener
     * is called without a check in every handler.
     */
    private SwitchBabyDialog(Context context, OnBabySwitchListener listener,List<IndexResponse.DataBean.BabyListBean> babies,byte b) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.listener = listener;
        this.babies = babies;

        // 加载View
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_switch, null);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);// 底部
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画

        // 根据宝贝数量确定 高度
        final Activity activity = (Activity) this.context;
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int height = metrics.heightPixels;

        // One baby gives 200 dp and two give 270 dp. Any other count, including zero or more than
        // two, gives 340 dp, so longer lists scroll inside the RecyclerView.
        if(this.babies.size() == 1){
            heightDp = 200;
        }else if(this.babies.size() == 2){
            heightDp = 270;
        }else{
            heightDp = 340;
        }
        // The dp value is converted to pixels through DensityUtils before setLayout, because
        // setLayout takes pixels.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) DensityUtils.dp2px(this.context,heightDp));

        // 初始化组件
        recyclerView = (RecyclerView) rootView.findViewById(R.id.switch_recycleview);
        cancelText = (TextView) rootView.findViewById(R.id.tv_quxiao);
        confirmText = (TextView) rootView.findViewById(R.id.tv_queding);
        addBabyLayout = (LinearLayout) rootView.findViewById(R.id.addbady_linear);

        // 初始化RecyclerView
        adapter = new SwitchBadyAdapter(this.context,this.babies);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        recyclerView.setAdapter(adapter);
        // Assigned straight to the adapter's public field, which replaces any selection listener
        // the adapter already had.
        adapter.listener = new SwitchBadyAdapter.OnBabySelectListener() {
            @Override
            public void onItemSelected(int position) {
                selectedIndex = position;
                listener.onBabySelected(position);
            }
        };

        // 添加监听
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open after confirming, so the caller must dismiss it if needed.
                listener.onConfirmBaby(selectedIndex);
            }
        });

        addBabyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAddBaby();
            }
        });
    }

    @Override
    public void show() {
        // Skips showing when the activity is finishing or destroyed, where showing would fail.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.show();
        }else{
            return;
        }
    }

    @Override
    public void dismiss() {
        // Same guard as show, so a late dismiss on a closing activity is ignored.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.dismiss();
        }else{
            return;
        }
    }

    @Override
    public void onClick(View v) {

    }
}
