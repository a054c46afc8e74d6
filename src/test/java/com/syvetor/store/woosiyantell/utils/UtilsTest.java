/*
 * Robolectric tests of CustomTabsHelper.openUrl, HtmlHelper's trimming and link handling,
 * HorizontalProductsItemDecoration spacing and HttpUrlBuilder's base URL. Each test drives a
 * helper against a real activity or view and checks what it produced: the started intent, the
 * spans, the decoration widths or the built URL.
 */
package com.syvetor.store.woosiyantell.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.customtabs.CustomTabsIntent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.store.woosiyantell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {
    private static final String URL = "https://store.example/syvetor/products";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void openUrlUsesChromeCustomTabElseAnyBrowser() {
        CustomTabsHelper.openUrl(activity, URL);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(URL, intent.getDataString());
        // With activity checks off, an intent aimed at Chrome is recorded even though Chrome is
        // not installed, so the Custom Tab intent is seen here.
        assertEquals("com.android.chrome", intent.getPackage());
        assertEquals(activity.getColor(R.color.main_color), intent.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));

        // From here on, starting an intent that no registered activity handles fails. The
        // Chrome-targeted intent therefore cannot start, and openUrl is expected to fall back to a
        // plain VIEW intent that the fake browser below can take.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("other.browser", "other.browser.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // The DEFAULT category and the https scheme are both needed for an implicit VIEW intent on
        // the https URL to match this filter.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        CustomTabsHelper.openUrl(activity, URL);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(URL, intent.getDataString());
        assertNull(intent.getPackage());
    }

    @Test
    public void htmlHelper() {
        // Trailing spaces, tabs and newlines are removed; null and all-whitespace input both give
        // an empty result, not null.
        assertEquals("ab", HtmlHelper.trimTrailingWhitespace("ab \n").toString());
        assertEquals("", HtmlHelper.trimTrailingWhitespace(null).toString());
        assertEquals("", HtmlHelper.trimTrailingWhitespace(" \t\n").toString());

        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml("see <a href=\"" + URL + "\">all</a>"));
        // The URLSpan covers "all", characters 4 to 7 of "see all". The call must replace it with
        // a ClickableSpan that is not a URLSpan, on the same range.
        HtmlHelper.makeLinkClickable(activity, text, text.getSpans(0, 7, URLSpan.class)[0]);
        ClickableSpan[] spans = text.getSpans(0, 7, ClickableSpan.class);
        assertEquals(1, spans.length);
        assertEquals(4, text.getSpanStart(spans[0]));
        assertEquals(7, text.getSpanEnd(spans[0]));
        assertFalse(spans[0] instanceof URLSpan);
        // Clicking the new span opens the link the same way openUrl does above, through Chrome.
        spans[0].onClick(null);
        assertEquals("com.android.chrome", shadowOf(activity).getNextStartedActivity().getPackage());

        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checks on and no browser registered in this test, the click cannot start
        // anything. The span is expected to catch that and log an error under the HtmlHelper tag
        // instead of throwing.
        spans[0].onClick(null);
        assertTrue(ShadowLog.getLogsForTag("HtmlHelper").stream().anyMatch(log -> log.type == Log.ERROR));
    }

    @Test
    public void firstItemSpacedRightLastLeftSingleBoth() {
        // Each entry is "left right". With three items the first gets 8 on its right, the last
        // gets 8 on its left and the middle gets nothing; a single item gets 8 on both sides.
        assertEquals("[0 8, 0 0, 8 0]", offsets(3));
        assertEquals("[8 8]", offsets(1));
    }

    @Test
    public void syvetorUrlBuilderStartsAnewEachCall() {
        // A second call without "products" returns the bare base, so each call starts from a new
        // builder, not one already appended to.
        assertEquals(URL, HttpUrlBuilder.getSyvetorUrlBuilder().appendPath("products").build().toString());
        assertEquals("https://store.example/syvetor", HttpUrlBuilder.getSyvetorUrlBuilder().build().toString());
    }

    /** Lays out count items in a horizontal RecyclerView with spacing 8: "[left right, ...]". */
    private String offsets(final int count) {
        RecyclerView recycler = new RecyclerView(activity);
        recycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        recycler.addItemDecoration(new HorizontalProductsItemDecoration(8));
        recycler.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new View(activity)) {};
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return count;
            }
        });
        // Setting it as the content view and idling the looper makes the RecyclerView lay out its
        // children, so the decoration widths are filled in.
        activity.setContentView(recycler);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> offsets = new ArrayList<>();
        for (int i = 0; i < count; i++)
            offsets.add(recycler.getLayoutManager().getLeftDecorationWidth(recycler.getChildAt(i)) + " "
                    + recycler.getLayoutManager().getRightDecorationWidth(recycler.getChildAt(i)));
        return offsets.toString();
    }
}
