// Stand-in for AndroidVideoCache 2.7 FileNameGenerator (obfuscated name): the cache file name for a URL.
package com.b.a.a;

public interface c_2 {
    String a(String url);
}
