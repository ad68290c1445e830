// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under its obfuscated name, as DynamicFragment uses it.
package com.scwang.smartrefresh.layout.a;

import com.scwang.smartrefresh.layout.c.b_2;
import com.scwang.smartrefresh.layout.c.d_2;

public interface j {
    /** setEnableRefresh */
    void c(boolean enabled);

    /** setOnRefreshListener */
    void b(d_2 listener);

    /** setOnLoadMoreListener */
    void b(b_2 listener);

    /** finishRefresh */
    void o();

    /** finishLoadMore */
    void m();
}
