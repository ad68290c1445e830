/*
 * Asks the named person to tap a print image, with their avatar shown beside it. The constructor
 * picks a placeholder avatar and a print image from isChild and sex, and loads avatarUrl through
 * GlideImageLoader2. Tapping the print image dismisses the dialog and then calls
 * PrintListener.onPrint. Outside touches are ignored, and show and dismiss are skipped while the
 * host BaseActivity is finishing or destroyed.
 */
package com.example.yueding.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.yueding.R;
import com.example.yueding.base.BaseActivity;
import com.example.yueding.utils.GlideImageLoader2;

public final class PrintDialog extends Dialog {
    private Context context;
    private boolean isChild;
    private View rootView;
    private TextView nameText;
    private ImageView printImage,headImage;
    private String name,avatarUrl;
    private int sex;
    private PrintListener listener;

    public PrintDialog(Context context,String name, int sex, String avatarUrl, boolean isChild, PrintListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.isChild = isChild;
        this.name = name;
        this.sex = sex;
        this.avatarUrl = avatarUrl;
        this.listener = listener;
        rootView = LayoutInflater.from(this.context).inflate(R.layout.dialog_print, null);
        setContentView(rootView);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Width is nine tenths of the screen after integer division: 1080/10 = 108, times 9 = 972
        // px.
        lp.width = (this.context.getResources().getDisplayMetrics().widthPixels / 10) * 9;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        nameText = (TextView)rootView.findViewById(R.id.tv_name);
        // The name is inserted as given. A null name would appear as "null" through string
        // concatenation.
        nameText.setText("请约定人 " + name + " 按下手印");
        printImage = (ImageView) rootView.findViewById(R.id.iv_print);
        headImage = (ImageView) rootView.findViewById(R.id.iv_head);

        // There are four placeholder choices. A child with sex 2 gets head_girl and any other
        // child gets head_boy; an adult with sex 2 gets head_women and any other adult gets
        // head_man. Any sex value other than 2, for example 0 or 1, takes the second option.
        if(isChild){
            if(sex == 2){
                GlideImageLoader2.loadImageWithResource(context, avatarUrl, R.mipmap.head_girl, headImage);
            }else{
                GlideImageLoader2.loadImageWithResource(context, avatarUrl, R.mipmap.head_boy, headImage);
            }
            // The print image depends only on isChild: print_child here, print_parents for adults.
            printImage.setImageResource(R.mipmap.print_child);
        }else{
            if(sex == 2){
                GlideImageLoader2.loadImageWithResource(context, avatarUrl, R.mipmap.head_women, headImage);
            }else{
                GlideImageLoader2.loadImageWithResource(context, avatarUrl, R.mipmap.head_man, headImage);
            }
            printImage.setImageResource(R.mipmap.print_parents);
        }

        printImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Dismiss runs before onPrint, so the dialog is closing when the print is handled.
                // A null listener just closes it.
                dismiss();
                if (listener != null) {
                    listener.onPrint();
                }
            }
        });
    }

    public interface PrintListener {
        void onPrint();
    }

    @Override
    public final void show() {
        // context must be a BaseActivity. show is skipped once it is finishing or destroyed.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.show();
        }
    }

    @Override
    public final void dismiss() {
        // Same guard as show. In that state dismiss does nothing.
        if (this.context != null && !((BaseActivity) this.context).isFinishing() && !((BaseActivity) this.context).isDestroyed()) {
            super.dismiss();
        }
    }
}
