/*
 * Opens a URL in a custom tab styled with the app's main colour, a page title and a share item,
 * and falls back to a plain ACTION_VIEW intent when launching throws ActivityNotFoundException.
 */
package com.syvetor.store.woosiyantell.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.ContextCompat;

import com.syvetor.store.woosiyantell.R;

public class CustomTabsHelper {
    public static void openUrl(Context context, String url) {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        try {
            customTabsIntent.intent.setPackage("com.android.chrome");
            intentBuilder.setToolbarColor(ContextCompat.getColor(context, R.color.main_color));
            intentBuilder.setShowTitle(true);
            intentBuilder.addDefaultShareMenuItem();
            // The catch below handles only ActivityNotFoundException raised by this launch.
            intentBuilder.build().launchUrl(context, Uri.parse(url));
        } catch (ActivityNotFoundException e) {
            // Chrome browser presumably not installed so allow user to choose instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Any failure of this fallback, such as no app able to view the URL, is not caught
            // here and passes to the caller.
            context.startActivity(intent);
        }
    }
}
