/*
 * Text helpers for spanned text: one trims trailing whitespace from a CharSequence, the other
 * replaces a URLSpan with a ClickableSpan that opens its URL through CustomTabsHelper.
 */
package com.syvetor.store.woosiyantell.utils;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

public class HtmlHelper {
    public static CharSequence trimTrailingWhitespace(CharSequence source) {
        // A null source gives an empty string instead of an exception.
        if (source == null)
            return "";
        int i = source.length();

        // loop back to the first non-whitespace character
        while (--i >= 0 && Character.isWhitespace(source.charAt(i))) {
        }

        // For "ab " the loop stops at i = 1 and returns "ab"; for input that is all whitespace, i
        // ends at -1, giving an empty subsequence.
        return source.subSequence(0, i + 1);
    }

    public static void makeLinkClickable(final Activity activity, SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Errors from opening the URL are logged and dropped, so a tap does not crash the
                // app.
                try {
                    Log.d("HtmlHelper", "Url: " + span.getURL());
                    CustomTabsHelper.openUrl(activity, span.getURL());
                } catch (Exception e) {
                    Log.e("HtmlHelper", e.getMessage(), e);
                }
            }
        };
        // The new span reuses the old span's range and flags, and the URLSpan is then removed, so
        // the text keeps a single link handler.
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }
}
