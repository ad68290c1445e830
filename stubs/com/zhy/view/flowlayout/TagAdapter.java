// Stand-in for hongyang FlowLayout 1.1 TagAdapter (onSelected/unSelected/notifyDataChanged under their obfuscated names a/b/b()).
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    TagFlowLayout layout;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** onSelected */
    public void a(int position, View view) {
    }

    /** unSelected */
    public void b(int position, View view) {
    }

    /** notifyDataChanged: the layout rebuilds its tags */
    public void b() {
        if (layout != null) layout.a();
    }
}
