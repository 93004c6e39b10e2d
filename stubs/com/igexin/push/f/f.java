// Stand-in for the Getui push SDK's class com.igexin.push.f.f (not served): the base tag prefix
// that the tree's com.igexin.push.f.a builds its tags from.
package com.igexin.push.f;

public final class f {
    public static String a = "";
}
