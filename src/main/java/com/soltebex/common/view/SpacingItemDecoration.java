/*
 * Gives RecyclerView items a fixed left and bottom gap, and drops the left gap on items whose
 * adapter position is a multiple of three.
 */
package com.soltebex.common.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.bottom = spacing;


        //一行有三个 ,便利的时候0，3，6的时候 ，移动到最左边
        if (parent.getChildAdapterPosition(view) % 3 == 0) {
            // Position 7 gives 7 % 3 == 1 and keeps its gap; a position of -1 gives -1 % 3 == -1
            // in Java, so it keeps the gap too.
            outRect.left = 0;
        }

    }
}
