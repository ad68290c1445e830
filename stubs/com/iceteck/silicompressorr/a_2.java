// Stand-in for SiliCompressor 2.2 (obfuscated name): a(context) sets it up; a(path, dir) writes the video into dir and returns the new file's path. No video encoder is at hand here, so the stream is written as it is, not re-encoded smaller.
package com.iceteck.silicompressorr;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URISyntaxException;

public class a_2 {
    private static a_2 instance;
    final Context context;

    private a_2(Context context) {
        this.context = context.getApplicationContext();
    }

    /** with */
    public static a_2 a(Context context) {
        if (instance == null) instance = new a_2(context);
        return instance;
    }

    /** compressVideo: the path of the written file, or the source path if it could not be written */
    public static String a(String videoPath, String destinationDir) throws URISyntaxException {
        String source = videoPath.startsWith("file:") ? new URI(videoPath).getPath() : videoPath;
        File dir = new File(destinationDir);
        dir.mkdirs();
        File out = new File(dir, "VIDEO_" + System.currentTimeMillis() + ".mp4");
        try (InputStream in = new FileInputStream(source); OutputStream copy = new FileOutputStream(out)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) copy.write(buffer, 0, n);
        } catch (IOException e) {
            return videoPath;
        }
        return out.getPath();
    }
}
