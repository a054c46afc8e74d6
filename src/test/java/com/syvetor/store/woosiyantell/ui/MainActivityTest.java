/*
 * Launches MainActivity, takes the ListView out of the content frame, and checks one row per title
 * in order, with row 0 marked selected by its grey background. It then taps row 2 and, after the
 * main looper runs, checks that row 2 takes the selected style and row 0 loses it.
 */
package com.syvetor.store.woosiyantell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.syvetor.store.woosiyantell.AppContainer;
import com.syvetor.store.woosiyantell.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the launcher activity shows the drawer menu and a tap moves the selection. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsDrawerMenuAndTapSelectsRow() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Confirms the Application under test is AppContainer, which the other test classes cast
        // to.
        assertTrue(activity.getApplication() instanceof AppContainer);
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        String[] titles = activity.getResources().getStringArray(R.array.drawer_menu_titles);
        // getChildCount counts only rows that have been laid out, so this also needs every title
        // to fit on screen.
        assertEquals(titles.length, list.getChildCount());
        for (int i = 0; i < titles.length; i++)
            assertEquals(titles[i], row(list, i).getText().toString());
        int grey = activity.getColor(R.color.main_grey_dk1);
        assertEquals(grey, ((ColorDrawable) row(list, 0).getBackground()).getColor());

        list.performItemClick(row(list, 2), 2, 2);
        // Idling the main looper runs any layout queued by the selection change before the rows
        // are read back.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getColor(R.color.text_white), row(list, 2).getCurrentTextColor());
        assertEquals(grey, ((ColorDrawable) row(list, 2).getBackground()).getColor());
        // Grey is now the text colour of the unselected row, not its background, which is removed.
        assertEquals(grey, row(list, 0).getCurrentTextColor());
        assertNull(row(list, 0).getBackground());
    }

    private static TextView row(ListView list, int position) {
        return (TextView) list.getChildAt(position);
    }
}
