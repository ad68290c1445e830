// Stand-in for binIoter GuideView BuildException (obfuscated name).
package com.binioter.guideview;

public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
