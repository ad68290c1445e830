// Stand-in for Luban OnCompressListener (obfuscated name): onStart a(), onSuccess a(File), onError b().
package top.zibin.luban;

import java.io.File;

public interface f {
    void a();

    void a(File file);

    void b();
}
