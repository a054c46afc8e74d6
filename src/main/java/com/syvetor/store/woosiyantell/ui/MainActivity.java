/*
 * Builds one drawer row for each string in drawer_menu_titles, all sharing the same normal and
 * active icons. It hands the rows to a LeftNavAdapter on a ListView that becomes the whole content
 * view, and passes each tap on to the adapter. It also forwards resume and pause to Adjust.
 */
package com.syvetor.store.woosiyantell.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.adjust.sdk.Adjust;
import com.syvetor.store.woosiyantell.R;
import com.syvetor.store.woosiyantell.model.DrawerMenuItem;

import java.util.ArrayList;

/**
 * Launcher activity: shows the drawer menu, and a tap on a row selects it.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<DrawerMenuItem> items = new ArrayList<>();
        for (String title : getResources().getStringArray(R.array.drawer_menu_titles))
            items.add(new DrawerMenuItem(title, R.drawable.ic_drawer_item, R.drawable.ic_drawer_item_active));

        final LeftNavAdapter adapter = new LeftNavAdapter(this, items);
        ListView drawerList = new ListView(this);
        drawerList.setAdapter(adapter);
        // Only the adapter keeps the selection; the listener passes on the position and ignores
        // the id.
        drawerList.setOnItemClickListener((parent, view, position, id) -> adapter.setSelection(position));
        setContentView(drawerList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Adjust.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Adjust.onPause();
    }
}
