// Stand-in for AndroidVideoCache 2.7 TotalSizeLruDiskUsage (obfuscated name): keeps the cache under a total size, dropping the least recently used files.
package com.b.a.a;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Trims on the calling thread, oldest first, unlike the library, which trims on its own worker
 * thread.
 */
public class g {
    private final long maxSize;

    public g(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized void trim(File cacheRoot) {
        List<File> files = new ArrayList<>();
        collect(cacheRoot, files);
        files.sort(Comparator.comparingLong(File::lastModified));
        long total = 0;
        for (File file : files) total += file.length();
        for (File file : files) {
            if (total <= maxSize) break;
            long length = file.length();
            if (file.delete()) total -= length;
        }
    }

    private static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) collect(file, out);
            else out.add(file);
        }
    }
}
