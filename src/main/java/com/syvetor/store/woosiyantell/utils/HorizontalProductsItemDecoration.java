/*
 * Sets RecyclerView item offsets so that the first child gets the given gap on its right, the last
 * child on its left, and a lone child on both sides.
 */
package com.syvetor.store.woosiyantell.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HorizontalProductsItemDecoration extends RecyclerView.ItemDecoration {
    private int mSpacing;

    public HorizontalProductsItemDecoration(int spacing) {
        mSpacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildLayoutPosition(view);
        // The RecyclerView must have an adapter set when offsets are computed.
        int itemCount = parent.getAdapter().getItemCount();

        // With three items and a spacing of 8, item 0 gets right 8, item 2 gets left 8, and item 1
        // keeps the zero offsets from the super call.
        if (itemPosition == 0) {
            outRect.right = mSpacing;
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
        if (itemPosition == itemCount - 1) {
            outRect.right = 0;
            outRect.left = mSpacing;
            outRect.top = 0;
            outRect.bottom = 0;
        }
        // A single item matches both checks above; the last-item branch zeroed its right side, so
        // both sides are set again here.
        if (itemCount == 1){
            outRect.right = mSpacing;
            outRect.left = mSpacing;
        }
    }
}
