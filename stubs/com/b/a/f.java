// Stand-in for AndroidVideoCache 2.7 HttpProxyCacheServer (obfuscated name): for a media URL, the cached file's path once it is downloaded, else the URL itself while the file downloads in the background.
package com.b.a;

import android.content.Context;

import com.b.a.a.g;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Returns the original URL while a background download fills the cache, unlike the library, which
 * returns a local proxy address that streams and caches at once; a cached hit gives a plain
 * absolute path here, not a file URI.
 */
public class f {
    private final c_2 config;
    private final Set<String> pending = new HashSet<>();

    public f(c_2 config, byte unused) {
        this.config = config;
    }

    public String getProxyUrl(String url) {
        return a(url);
    }

    /** getProxyUrl */
    public String a(String url) {
        if (url == null || !url.startsWith("http")) {
            return url;
        }
        File cached = new File(config.cacheRoot, config.fileNameGenerator.a(url));
        if (cached.isFile()) {
            cached.setLastModified(System.currentTimeMillis());
            return cached.getAbsolutePath();
        }
        synchronized (pending) {
            if (pending.add(url)) config.downloader.execute(() -> download(url, cached));
        }
        return url;
    }

    private void download(String url, File target) {
        File part = new File(target.getPath() + ".download");
        try {
            target.getParentFile().mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            for (Map.Entry<String, String> header : config.headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = Files.newOutputStream(part.toPath())) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            } finally {
                connection.disconnect();
            }
            if (part.renameTo(target)) config.diskUsage.trim(config.cacheRoot);
        } catch (IOException e) {
            part.delete();
        } finally {
            synchronized (pending) {
                pending.remove(url);
            }
        }
    }

    /** Builder: a cache folder, b file namer, c disk usage, d download executor, e request headers. */
    public static class a_2 {
        public File a;
        public com.b.a.a.c_2 b = o::d;
        public g c = new g(512L * 1024 * 1024);
        public Executor d = Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "video-cache");
            thread.setDaemon(true);
            return thread;
        });
        public Map<String, String> e = new HashMap<>();

        public a_2(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            a = new File(base, "video-cache");
        }
    }
}
