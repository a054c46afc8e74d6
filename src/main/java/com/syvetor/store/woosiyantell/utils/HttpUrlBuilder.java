/*
 * Returns a new Uri.Builder for the fixed store base URL with a syvetor path segment appended.
 */
package com.syvetor.store.woosiyantell.utils;

import android.net.Uri;

public class HttpUrlBuilder {
    public static Uri.Builder getSyvetorUrlBuilder() {
        return Uri.parse("https://store.example/").buildUpon()
                .appendPath("syvetor");
    }
}
