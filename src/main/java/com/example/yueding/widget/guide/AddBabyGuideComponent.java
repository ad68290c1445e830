/*
 * Builds a view from its layout through a and sends taps on its cancel view to the CancelListener
 * given to the constructor.
 */
package com.example.yueding.widget.guide;

import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.binioter.guideview.c_2;
import com.example.yueding.R;

public final class AddBabyGuideComponent implements c_2 {
    private ImageView closeView;
    CancelListener listener;

    public AddBabyGuideComponent(CancelListener listener) {
        this.listener = listener;
    }

    // 初始化组件里的子view
    @Override
    public final View a(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout attributes are not applied here; the
        // cast requires the layout root to be a ConstraintLayout.
        ConstraintLayout baseView = (ConstraintLayout) inflater.inflate(R.layout.layout_add_baby_component, null);
        closeView = baseView.findViewById(R.id.tv_cancel);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // With a null listener the tap does nothing, and the component never removes its
                // own view.
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });

        return baseView;
    }

    public interface CancelListener {
        void onCancel();
    }
}
