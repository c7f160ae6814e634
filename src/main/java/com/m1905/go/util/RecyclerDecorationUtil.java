/*
 * Static helpers that attach item decorations to a RecyclerView: grid spacing through
 * GridSpacingItemDecoration, or a divider line through the nested MyDecoration. MyDecoration reads
 * the theme's android:listDivider drawable and reserves room after each item equal to the
 * drawable's intrinsic width or height. In onDraw it paints the divider for every attached child.
 * It can leave out the divider above one chosen item and above a trailing ViewNoMoreData footer.
 */
package com.m1905.go.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.m1905.go.ui.widget.ViewNoMoreData;

import unnamed.DensityUtil;

/**
 * 添加 RecyclerDecoration
 */

public class RecyclerDecorationUtil {
    /**
     * Uses includeEdge false, so outer edges get no spacing. For example, spanCount 3 and 30 px
     * spacing give left/right offsets of 0/20, 10/10 and 20/0 for columns 0 to 2. That makes a 30
     * px gap between neighbouring columns, with a 30 px top offset from the second row on. The
     * spacing argument goes through DensityUtil.dp2px first, and the decoration applies the result
     * as pixels.
     */
    public static void addGridDecoration(RecyclerView recyclerView, int spacing, int spanCount) {
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(
                spanCount,
                DensityUtil.dp2px(recyclerView.getContext(), spacing),
                false
        );
        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }

    /**
     * The first headerCount adapter positions get no offsets, and columns are counted from the
     * first item after them. For example, with one header and spanCount 2, adapter position 3
     * becomes item 2, which is column 0 of the second row.
     */
    public static void addGridDecorationWithHeader(RecyclerView recyclerView, int spacing, int spanCount, int headerCount) {
        GridSpacingItemDecoration gridSpacingItemDecoration = new GridSpacingItemDecoration(
                spanCount,
                DensityUtil.dp2px(recyclerView.getContext(), spacing),
                false
        );
        gridSpacingItemDecoration.setHeaderCount(headerCount);

        recyclerView.addItemDecoration(gridSpacingItemDecoration);
    }


    public static void addDividerDecoration(RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new MyDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL));
    }

    /**
     * With skip 2, the item at adapter position 3 gets no divider above it, so no line is drawn
     * between items 2 and 3.
     */
    public static void addDividerDecorationSkipping(RecyclerView recyclerView, int skip) {
        MyDecoration itemDecoration = new MyDecoration(recyclerView.getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setSkipIndex(skip);
        recyclerView.addItemDecoration(itemDecoration);
    }

    public static class MyDecoration extends RecyclerView.ItemDecoration {

        private boolean hideLast = true;
        private int skipIndex = -1;
        private Context mContext;
        private Drawable mDivider;
        private int mOrientation;
        public static final int[] ATTRS_LIST_DIVIDER = new int[]{android.R.attr.listDivider};


        public MyDecoration(Context context, int orientation) {
            mContext = context;
            // Reads listDivider from the context's theme; the TypedArray must be recycled once the
            // drawable has been taken.
            TypedArray a = context.obtainStyledAttributes(ATTRS_LIST_DIVIDER);
            mDivider = a.getDrawable(0);
            a.recycle();
            setOrientation(orientation);
        }

        public void setOrientation(int orientation) {
            // Only the two LinearLayoutManager orientation constants are accepted; anything else
            // throws.
            if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
                throw new IllegalArgumentException("invalid orientation");
            }
            mOrientation = orientation;
        }

        public final void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // Draws a line just past each child's right margin, spanning the parent's padded
                // height and as wide as the drawable's intrinsic width.
                final int left = child.getRight() + params.rightMargin;
                final int right = left + mDivider.getIntrinsicWidth();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        public final void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final View child = parent.getChildAt(i);

                // hideLast is never changed in this class, so the last adapter item is always
                // checked for a ViewNoMoreData as its first child and, if found, gets no line
                // above it.
                if (hideLast && parent.getChildAdapterPosition(child) == state.getItemCount() - 1 && child instanceof ViewGroup) {
                    if (((ViewGroup) child).getChildAt(0) instanceof ViewNoMoreData) {
                        continue;
                    }
                }
                // A skipIndex of -1 turns skipping off.
                if (skipIndex != -1 && parent.getChildAdapterPosition(child) == skipIndex + 1) {
                    continue;
                }

                final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                        .getLayoutParams();
                // The line sits directly above the child's top margin; for example, child top 100,
                // topMargin 0 and a 2 px divider give bounds from 98 to 100.
                final int top = child.getTop() - params.topMargin
                        - mDivider.getIntrinsicHeight();
                final int bottom = top + mDivider.getIntrinsicHeight();
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
        }

        public void setSkipIndex(int skipIndex) {
            this.skipIndex = skipIndex;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Space is reserved on the right for horizontal lists and at the bottom for vertical
            // ones, sized to the drawable's intrinsic width or height.
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
            } else {
                outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
            }
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // A horizontal list is separated by vertical lines, so it uses drawVertical, and a
            // vertical list uses drawHorizontal.
            if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                drawVertical(c, parent, state);
            } else {
                drawHorizontal(c, parent, state);
            }
        }
    }
}
