/*
 * Shows the result of a clock-in as a centred dialog, with everything built in the constructor
 * from string flags. A type of "1" fills the success layout, and any other value fills the failure
 * layout. In either layout, a gold of "1" picks R.mipmap.jinbi over R.mipmap.candy for the amount
 * icon. The only action is the sure text, which calls ClockInListener.onConfirm without closing
 * the dialog, so the caller decides when to close it. show and dismiss do nothing while the host
 * BaseActivity is finishing or destroyed.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.utils.DensityUtils;

public final class ClockInDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private View rootView;
    private ImageView lightImage,clockInImage,successCandyImage,failCandyImage;
    private TextView firstTitleText,titleText,candyText,firstText,contentText,sureText,failNumText;
    private LinearLayout firstLayout,failLayout,successLayout,topLayout;
    private String type;
    private ClockInListener listener;
    /**
     * These are raw strings from the caller. type and gold are compared with equals on every path,
     * so neither may be null; bonusAmount is only compared when type is "1".
     */
    private String bonusAmount,gold,candyAmount;
    public ClockInDialog(Context context, String gold, String type,String candyAmount,String bonusAmount, ClockInListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.type = type;
        this.gold = gold;
        this.candyAmount = candyAmount;
        this.bonusAmount = bonusAmount;
        this.listener = listener;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_clockin, null);
        setContentView(rootView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width is five sixths of the screen, dividing first with integer division: 1080 px gives
        // 1080/6 = 180, times 5 = 900 px. Height wraps the content.
        dialogWindow.setLayout(this.context.getResources().getDisplayMetrics().widthPixels / 6 * 5, ViewGroup.LayoutParams.WRAP_CONTENT);

        sureText = (TextView)rootView.findViewById(R.id.tv_sure);
        titleText = (TextView)rootView.findViewById(R.id.clockin_title);
        candyText = (TextView)rootView.findViewById(R.id.clockin_candy);
        firstTitleText = (TextView)rootView.findViewById(R.id.candy_first_title);
        firstText = (TextView)rootView.findViewById(R.id.clockin_first);
        contentText = (TextView)rootView.findViewById(R.id.candy_content);
        firstLayout = (LinearLayout)rootView.findViewById(R.id.first_linear);
        lightImage = (ImageView)rootView.findViewById(R.id.guang);
        clockInImage = (ImageView)rootView.findViewById(R.id.clockin_image);
        failLayout = (LinearLayout)rootView.findViewById(R.id.shibai_linear);
        successLayout = (LinearLayout)rootView.findViewById(R.id.chenggong_linear);
        failNumText = (TextView)rootView.findViewById(R.id.shibai_num);
        topLayout = (LinearLayout)rootView.findViewById(R.id.top_linear);
        successCandyImage = (ImageView)rootView.findViewById(R.id.chenggong_clockin_candy_image);
        failCandyImage = (ImageView)rootView.findViewById(R.id.shibai_candy_image);
        // Success path only for the exact string "1". Any other string, including "", takes the
        // failure path below.
        if (this.type.equals("1")){
            if (this.gold.equals("1")){
                contentText.setText("孩子的成长离不开家长的呵护！");
                successCandyImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.jinbi));
            }else{
                successCandyImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.candy));
                contentText.setText("好的开始是成功的一半");
            }
            // The bonus row is hidden only for the exact string "0". For example, "5" shows the
            // row with "+ 5".
            if (this.bonusAmount.equals("0")){
                firstLayout.setVisibility(View.GONE);

            }else{
                firstLayout.setVisibility(View.VISIBLE);
                firstText.setText("+ " + this.bonusAmount);
            }
            // The amount gets a "+ " prefix, so "10" is shown as "+ 10".
            candyText.setText("+ " + this.candyAmount);
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            lightImage.setVisibility(View.VISIBLE);
            clockInImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.wanchengrenwu));
            sureText.setText("我会再接再厉");
            // A new RelativeLayout.LayoutParams replaces the top block's current params, so only
            // width, height and the top margin set here apply. The margin is 115 dp on success and
            // 80 dp on failure, converted to pixels by DensityUtils.dipToPx.
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.setMargins(0, (int) DensityUtils.dipToPx(this.context, 115), 0, 0);
            topLayout.setLayoutParams(rl);

        } else{
            if (this.gold.equals("1")){
                failCandyImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.jinbi));
            }else{
                failCandyImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.candy));
            }
            // Only the exact string "0" gets a leading minus and is shown as "-0". Any other
            // amount, for example "3", is shown exactly as received.
            if (this.candyAmount.equals("0")){
                failNumText.setText("-" + this.candyAmount);
            }else{
                failNumText.setText(this.candyAmount);
            }
            // The failure state hides the success row and the light image, the reverse of the
            // success branch.
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            lightImage.setVisibility(View.GONE);
            clockInImage.setImageDrawable(this.context.getResources().getDrawable(R.mipmap.xiaozhu));
            contentText.setText("失败是成功之母，下次一定完成！");
            sureText.setText("我要加油");

            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            rl.setMargins(0, (int) DensityUtils.dipToPx(this.context, 80), 0, 0);
            topLayout.setLayoutParams(rl);

        }
        // The listener is called directly here, so it must be non-null by the time the sure text
        // is tapped.
        sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onConfirm();
            }
        });
    }



    @Override
    public final void show() {
        // context is cast to BaseActivity, so it must be one. show is skipped while that activity
        // is finishing or destroyed, so no window is attached to an activity that is going away.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // This uses the same guard as show. In that activity state the call does nothing.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.dismiss();
        }
    }

    @Override
    public final void onClick(View v) {
    }

    /**
     * Callback for the single confirm action. The dialog stays open when it fires.
     */
    public interface ClockInListener {
        void onConfirm();
    }
}
