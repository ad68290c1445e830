// Stand-in for hongyang FlowLayout 1.1 TagFlowLayout: tags from a TagAdapter, selected on tap, taps reported to the listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {
    private TagAdapter adapter;
    private b_2 onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    /** OnTagClickListener: told the tapped tag's position */
    public interface b_2 {
        /**
         * The library's listener also receives the tapped view and the layout; this stub passes
         * only the position and ignores the returned boolean.
         */
        boolean a(int position);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.layout = this;
        selected.clear();
        a();
    }

    public void setOnTagClickListener(b_2 listener) {
        onTagClickListener = listener;
    }

    /** onChanged: builds the tag views again from the adapter */
    @SuppressWarnings("unchecked")
    public void a() {
        removeAllViews();
        selected.removeIf(p -> p >= adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(this, i, adapter.getItem(i));
            tag.setSelected(selected.contains(i));
            tag.setOnClickListener(v -> {
                if (selected.remove(position)) {
                    tag.setSelected(false);
                    adapter.b(position, tag);
                } else {
                    selected.add(position);
                    tag.setSelected(true);
                    adapter.a(position, tag);
                }
                if (onTagClickListener != null) onTagClickListener.a(position);
            });
            addView(tag);
        }
    }
}
