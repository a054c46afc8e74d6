/*
 * Robolectric tests of LeftNavAdapter over two rows: Home has both icon ids and Cart has no active
 * id. Icons are told apart by their top-left pixel, white for the active icon and grey for the
 * normal one. The tests check which side the active icon sits on for each language and that a
 * recycled row is fully restyled for its new position.
 */
package com.syvetor.store.woosiyantell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

import com.syvetor.store.woosiyantell.AppContainer;
import com.syvetor.store.woosiyantell.R;
import com.syvetor.store.woosiyantell.model.DrawerMenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LeftNavAdapterTest {
    private final AppContainer app = (AppContainer) RuntimeEnvironment.getApplication();
    private final LeftNavAdapter adapter = new LeftNavAdapter(app, new ArrayList<>(Arrays.asList(
            new DrawerMenuItem("Home", R.drawable.ic_drawer_item, R.drawable.ic_drawer_item_active),
            new DrawerMenuItem("Cart", R.drawable.ic_drawer_item, null))));

    @Test
    public void activeIconSideFollowsDefaultLanguage() {
        // null and "fa" both take the non-English branch, so an unset language acts like any
        // language other than "en".
        for (String lang : new String[] {null, "fa", "en"}) {
            app.setDefaultLang(lang);
            Drawable[] icons = ((TextView) adapter.getView(0, null, null)).getCompoundDrawables();
            // Row 0 is selected before any tap, so it shows the active icon. The icon sits at
            // index 0 (left) for "en" and at index 2 (right) otherwise, and the opposite slot must
            // be empty.
            assertEquals(0xFFFFFFFF, pixel(icons["en".equals(lang) ? 0 : 2]));
            assertNull(icons["en".equals(lang) ? 2 : 0]);
        }
    }

    @Test
    public void recycledRowRestylesAndNeedsBothIconIds() {
        TextView row = (TextView) adapter.getView(0, null, null);
        // After the selection moves, the recycled view comes back as the same object. Row 0 has
        // grey text, no background and the grey normal icon on the right, because the language is
        // unset in this test.
        adapter.setSelection(1);
        assertSame(row, adapter.getView(0, row, null));
        assertEquals(app.getColor(R.color.main_grey_dk1), row.getCurrentTextColor());
        assertNull(row.getBackground());
        assertEquals(0xFF808080, pixel(row.getCompoundDrawables()[2]));

        // Rebinding the same view as Cart, now selected but with a null active id, gives white
        // text and clears all four compound drawables instead of leaving Home's icon.
        adapter.getView(1, row, null);
        assertEquals(app.getColor(R.color.text_white), row.getCurrentTextColor());
        assertEquals(Arrays.asList(new Drawable[4]), Arrays.asList(row.getCompoundDrawables()));
    }

    private static int pixel(Drawable icon) {
        return ((BitmapDrawable) icon).getBitmap().getPixel(0, 0);
    }
}
