/*
 * Draws a divider drawable under each visible RecyclerView row except the last, inset from the
 * left and right edges by pixel paddings given at construction. The drawable is loaded once and
 * reused on every draw pass, with only its bounds changed per row.
 */
package com.melnelia.callannounce.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melnelia.callannounce.R;

public class DividerItemDecorationPreferences extends RecyclerView.ItemDecoration {
    private int paddingLeft = 0;
    private int paddingRight = 0;
    private Drawable mDivider;

    public DividerItemDecorationPreferences(Context context, int paddingLeft, int paddingRight) {
        mDivider = ContextCompat.getDrawable(context, R.drawable.divider_recycler_view);
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = this.paddingLeft;
        // The right edge follows the list's current width, e.g. width 1080 with padding 48 gives
        // 1032.
        int right = parent.getWidth() - this.paddingRight;
        int childCount = parent.getChildCount();
        boolean isLastChild = false;
        for (int i = 0; i < childCount; i++) {
            // The flag turns true only at the final index, so with three children dividers go
            // under children 0 and 1.
            if (i == childCount - 1) isLastChild = true;
            View child = parent.getChildAt(i);
            if (!isLastChild) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The divider begins just below the child's bottom margin and is as tall as the
                // drawable's intrinsic height.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }
    }
}
