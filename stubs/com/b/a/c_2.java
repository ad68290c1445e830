// Stand-in for AndroidVideoCache 2.7 Config (obfuscated name): cache folder, file namer, size limit, download executor and request headers.
package com.b.a;

import com.b.a.a.g;

import java.io.File;
import java.util.Map;
import java.util.concurrent.Executor;

public class c_2 {
    final File cacheRoot;
    final com.b.a.a.c_2 fileNameGenerator;
    final g diskUsage;
    final Executor downloader;
    final Map<String, String> headers;

    public c_2(File cacheRoot, com.b.a.a.c_2 fileNameGenerator, g diskUsage, Executor downloader, Map<String, String> headers) {
        this.cacheRoot = cacheRoot;
        this.fileNameGenerator = fileNameGenerator;
        this.diskUsage = diskUsage;
        this.downloader = downloader;
        this.headers = headers;
    }
}
