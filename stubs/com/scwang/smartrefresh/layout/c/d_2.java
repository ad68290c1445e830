// Stand-in for SmartRefreshLayout 1.x OnRefreshListener (obfuscated name): called when a refresh starts.
package com.scwang.smartrefresh.layout.c;

public interface d_2 {
    void n_();
}
