/*
 * Supplies the rows of a drawer menu list from a list of DrawerMenuItem, each row a single
 * TextView showing the item's title and an optional icon. The caller picks the highlighted row
 * with setSelection, which redraws the list. getView then styles the selected row with white text,
 * a dark grey background and the active icon, and every other row with grey text, no background
 * and the normal icon. The default language of the AppContainer application decides which side the
 * icon sits on.
 */
package com.syvetor.store.woosiyantell.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.syvetor.store.woosiyantell.AppContainer;
import com.syvetor.store.woosiyantell.R;
import com.syvetor.store.woosiyantell.model.DrawerMenuItem;

import java.util.ArrayList;

public class LeftNavAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<DrawerMenuItem> items;
    /**
     * Position of the highlighted row; as an int field it starts at 0, so the first row is
     * highlighted until setSelection is called.
     */
    private int selection;

    public int getSelection() {
        return selection;
    }

    public void setSelection(int selection) {
        this.selection = selection;
        // Redraws the visible rows so the old highlight is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public LeftNavAdapter(Context context, ArrayList<DrawerMenuItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public DrawerMenuItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id matches an item only while the list order stays
        // unchanged.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater vi = LayoutInflater.from(context);
            // Inflated without a parent, which is why the InflateParams lint warning is suppressed
            // above.
            convertView = vi.inflate(R.layout.right_nav_item , null);
        }

        DrawerMenuItem drawerMenuItem = getItem(position);
        // The row layout's root must be a TextView, or this cast throws ClassCastException.
        TextView tvTitle = (TextView) convertView;
        tvTitle.setText(drawerMenuItem.getTitle());

        // the icon goes on the right for "fa", on the left otherwise
        String lang = ((AppContainer) context.getApplicationContext()).getDefaultLang();
        // With no default language set, rows fall back to the fa layout, with the icon on the
        // right.
        if(lang == null)
            lang = "fa";

        if (selection == position) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.text_white));

            // An icon is shown only if both the normal and the active ids are set; otherwise any
            // drawable left on a recycled view is cleared.
            if(drawerMenuItem.getResourceId() != null && drawerMenuItem.getActiveResourceId() != null) {
                if (lang.equals("fa"))
                     tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawerMenuItem.getActiveResourceId(), 0);
                else
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawerMenuItem.getActiveResourceId(), 0, 0, 0);
            }
            else
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);

            convertView.setBackgroundColor(context.getResources().getColor(R.color.main_grey_dk1));
        }
        else {
            // Clears the highlight background that a recycled view may carry from a row that was
            // selected before.
            convertView.setBackgroundResource(0);

            tvTitle.setTextColor(context.getResources().getColor(R.color.main_grey_dk1));
            if(drawerMenuItem.getResourceId() != null && drawerMenuItem.getActiveResourceId() != null) {
                if (lang.equals("fa"))
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawerMenuItem.getResourceId(), 0);
                else
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawerMenuItem.getResourceId(), 0, 0, 0);
            }
            else
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        return convertView;
    }
}
