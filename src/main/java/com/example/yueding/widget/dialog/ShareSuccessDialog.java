/*
 * Shows a short notice with an info line and a count, then closes itself one second after show.
 * The text is set once in the constructor, and both show and the delayed dismiss do nothing while
 * the owning BaseActivity is finishing or destroyed, so the Context must be a BaseActivity.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;

public final class ShareSuccessDialog extends Dialog{
    private Context context;
    private String info;
    private String count;

    private View rootView;
    private TextView infoView;
    private TextView countView;

    private Handler handler;


    public ShareSuccessDialog(Context context,String info,String count) {
        this(context,info,count,(byte)0);
    }

    /**
     * Only taps outside are blocked; the back key can still close the dialog before the timer
     * fires.
     */
    private ShareSuccessDialog(Context context,String info,String count,byte b) {
        super(context, R.style.easy_dialog_style1);
        this.context = context;
        this.info = info;
        this.count = count;

        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_share_sucess, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);

        infoView = (TextView) rootView.findViewById(R.id.tv_info);
        countView = (TextView) rootView.findViewById(R.id.tv_count);

        infoView.setText(info);
        countView.setText(count);

        // Created on the constructing thread, which must have a Looper. The delayed dismiss posted
        // in show runs on that same thread.
        handler = new Handler();
    }

    @Override
    public void show() {
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.show();
            // A dismiss is scheduled only when the dialog was actually shown. Each call to show
            // posts another one after 1000 ms, and a dismiss on an already hidden dialog has no
            // visible effect.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            },1000);
        }else{
            return;
        }
    }

    @Override
    public void dismiss() {
        // This also covers the timed dismiss: if the activity has closed by then, the call is
        // ignored.
        if(context != null && !((BaseActivity)context).isFinishing()
                && !((BaseActivity)context).isDestroyed()){
            super.dismiss();
        }else{
            return;
        }
    }
}
