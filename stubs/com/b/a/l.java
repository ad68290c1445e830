// Stand-in for AndroidVideoCache 2.7 Preconditions (obfuscated name): a(x) is checkNotNull.
package com.b.a;

public final class l {
    public static <T> T a(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
