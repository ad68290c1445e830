// Stand-in for SmartRefreshLayout 1.x OnLoadMoreListener (obfuscated name): called when a load-more starts.
package com.scwang.smartrefresh.layout.c;

public interface b_2 {
    void a();
}
