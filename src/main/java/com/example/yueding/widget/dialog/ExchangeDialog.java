/*
 * Lets the user choose how many of a goods item to exchange and shows the total score for that
 * count. The constructor fills the title, info, icon and remaining count from
 * GoodsInfoBean.DataBean, and builds a seek bar through IndicatorSeekBarHelper with this dialog as
 * the SeekCallback. Each seek update stores the chosen count in number and recomputes scoreText.
 * Tapping the exchange area passes number and the shown score to the public listener field, which
 * must be set by then; the dialog stays open. Only show is guarded against a finishing or
 * destroyed activity.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.response.GoodsInfoBean;
import com.example.yueding.utils.GlideImageLoader2;
import com.example.yueding.utils.IndicatorSeekBarHelper;

public final class ExchangeDialog extends Dialog implements View.OnClickListener, IndicatorSeekBarHelper.SeekCallback {
    private Context context;
    private View rootView;
    private TextView numText,titleText,contentText,scoreText;
    private ImageView closeImage,image;
    GoodsInfoBean.DataBean goods;
    LinearLayout seekBarContainer;
    private RelativeLayout exchangeLayout;
    /**
     * The chosen count, as a string. It stays "1" until the seek bar reports a value, so
     * exchanging without moving the bar sends "1".
     */
    String number = "1";
    @RequiresApi(api = 23)
    public ExchangeDialog(Context context, GoodsInfoBean.DataBean info) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        this.goods = info;
        rootView = LayoutInflater.from(context).inflate(R.layout.change_dialog, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is four fifths of the screen after integer division: 1080/5 = 216, times 4 = 864
        // px.
        lp.width = (this.context.getResources().getDisplayMetrics().widthPixels / 5) * 4;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        numText = (TextView)rootView.findViewById(R.id.tv_shengyu);
        titleText = (TextView)rootView.findViewById(R.id.title);
        contentText = (TextView)rootView.findViewById(R.id.tv_content);
        scoreText = (TextView)rootView.findViewById(R.id.tv_number);
        closeImage = (ImageView) rootView.findViewById(R.id.close_image);
        image = (ImageView)rootView.findViewById(R.id.image);
        exchangeLayout = (RelativeLayout)rootView.findViewById(R.id.duihuan_relative);

        seekBarContainer = (LinearLayout)rootView.findViewById(R.id.java_build);
        // The container is emptied first, so it holds only the bar built by setupSeekBar. The call
        // receives info.getNum(), this callback, "个" and 1.
        seekBarContainer.removeAllViews();
        IndicatorSeekBarHelper.setupSeekBar(context,info.getNum(),seekBarContainer,this, "个", 1);
        closeImage.setOnClickListener(this);
        exchangeLayout.setOnClickListener(this);

        // Shows remaining over maximum. For example, num 3 and max_num 5 give "今日剩余3/5".
        numText.setText("今日剩余" + info.getNum() + "/" + info.getMax_num());
        titleText.setText(info.getTitle());
        contentText.setText(info.getInfo());
        // The starting score is for a single unit, which matches the initial number "1".
        scoreText.setText(info.getScore() + "");
        GlideImageLoader2.loadImageWithResource(context,info.getIcon(),R.mipmap.video,image);

    }



    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_image:
                dismiss();
                break;
            case R.id.duihuan_relative:
                // The score sent is whatever scoreText shows, which is the last value set by the
                // constructor or by a seek callback.
                listener.onExchange(number,scoreText.getText().toString());
                break;

        }
    }

    @Override
    public final void show() {
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.show();
        }
    }

    public interface ExchangeListener {
        void onExchange(String number,String score);
    }

    public ExchangeListener listener;

    @Override
    public void onSeeking(String result) {
        number = result;
        scoreText.setText(goods.getScore() * Integer.valueOf(result) + "");
    }

    @Override
    public void onSeekStop(String result) {
        // Same calculation as onSeeking, for the value the bar settles on.
        number = result;
        scoreText.setText(goods.getScore() * Integer.valueOf(result) + "");
    }
}
