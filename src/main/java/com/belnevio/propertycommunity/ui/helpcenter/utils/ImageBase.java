package com.belnevio.propertycommunity.ui.helpcenter.utils;

import android.content.Context;

/**
 * Turns a help-desk attachment's local path into a URI that Glide loads.
 */
public final class ImageBase {

    /**
     * Where an image is read from, with the prefix its URI takes.
     */
    public enum Scheme {
        FILE("file://");

        private final String prefix;

        Scheme(String prefix) {
            this.prefix = prefix;
        }
    }

    private ImageBase() {
    }

    /**
     * The path under the scheme's prefix, e.g. FILE and "/sdcard/a.jpg" give "file:///sdcard/a.jpg".
     */
    public static String a(Scheme scheme, Context context, String path) {
        return scheme.prefix + path;
    }
}
