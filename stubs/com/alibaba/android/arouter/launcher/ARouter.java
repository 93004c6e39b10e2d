package com.alibaba.android.arouter.launcher;

import android.net.Uri;
import android.os.Bundle;

/**
 * Stand-in for ARouter (the served one needs the support library and generated route tables). The
 * app declares no routes, so a path or a service finds nothing and its navigation returns null, as
 * ARouter does for a route that it lacks.
 */
public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    public Postcard build(Uri uri) {
        return new Postcard(uri.getPath());
    }

    public <T> T navigation(Class<? extends T> service) {
        return null;
    }

    public static final class Postcard {
        public final String path;
        public final Bundle extras = new Bundle();

        Postcard(String path) {
            this.path = path;
        }

        public Postcard withString(String key, String value) {
            extras.putString(key, value);
            return this;
        }

        public Postcard withInt(String key, int value) {
            extras.putInt(key, value);
            return this;
        }

        public Postcard withBoolean(String key, boolean value) {
            extras.putBoolean(key, value);
            return this;
        }

        public Object navigation() {
            return null;
        }
    }
}
