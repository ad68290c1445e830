// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener (obfuscated name): both listeners in one.
package com.scwang.smartrefresh.layout.c;

public interface e extends d_2, b_2 {
}
