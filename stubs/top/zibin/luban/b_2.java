// Stand-in for Luban CompressionPredicate (obfuscated name): whether a path should be compressed.
package top.zibin.luban;

public interface b_2 {
    boolean a(String path);
}
