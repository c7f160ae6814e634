/*
 * Lays out children as tags in left-to-right rows, starting a new row when the next child and its
 * margins would overflow the width. onMeasure measures every child and sums row heights and the
 * widest row to size the group when it is not EXACTLY sized. onLayout splits rows again from the
 * measured sizes, fills two parallel lists with each row's views and height, then places children
 * row by row. The first item in a row drops its left margin and the first row drops top margins,
 * so margins act only as gaps between tags.
 */
package com.m1905.go.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TagsView extends ViewGroup {
    /**
     * Rows built during onLayout, each holding the visible children placed in it; cleared and
     * rebuilt on every layout pass.
     */
    private List<List<View>> mAllChildViews = new ArrayList<>();
    /**
     * Height of the row at the same index in mAllChildViews: its tallest child plus bottom margin,
     * and top margin past the first row.
     */
    private List<Integer> mLineHeight = new ArrayList<>();
    private static final String TAG = "TagsView";

    public TagsView(Context context) {
        this(context, null);
    }

    public TagsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllChildViews.clear();
        mLineHeight.clear();
        int width = getWidth();
        int childCount = getChildCount();
        int lineHeight = 0;
        int lineWidth = 0;
        int lineNum = 0; // 第几行
        int i_Item = 0; // 该行第几个
        List<View> lineViews = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The first child always stays on row one even if it alone is too wide. Example: width
            // 300, row at 250, child 40 with margins 8 and 8 gives 306, so a new row starts.
            if (lineWidth + childWidth + params.leftMargin + params.rightMargin > width && i != 0) {
                mLineHeight.add(lineHeight);
                mAllChildViews.add(lineViews);

                lineWidth = 0;
                lineHeight = childHeight + (lineNum == 0 ? 0 : params.topMargin) + params.bottomMargin;
                lineViews = new ArrayList<>();
                lineNum++;
                i_Item = 0;
            }

            // Example: two 50-px tags with margins 5 and 5 give 50+0+5 plus 50+5+5, so the row is
            // 115 wide.
            lineWidth += childWidth + (i_Item == 0 ? 0 : params.leftMargin) + params.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + (lineNum == 0 ? 0 : params.topMargin) + params.bottomMargin);

            lineViews.add(child);
            i_Item = i_Item + 1;
        }
        // Closes the last row, which the loop never flushes; with no visible children one empty
        // row of height 0 is stored.
        mLineHeight.add(lineHeight);
        mAllChildViews.add(lineViews);

        int lines = mAllChildViews.size();
        int left = 0;
        int top = 0;
        for (int i = 0; i < lines; i++) {
            List<View> allChildView = mAllChildViews.get(i);
            int lineHigh = mLineHeight.get(i);
            int parentLeft = 0;
            int j = 0;
            for (int k = 0; k < allChildView.size(); k++) {
                View childAt = allChildView.get(k);
                // GONE children get no bounds and were left out when rows were split above.
                if (childAt.getVisibility() != View.GONE) {
                    left = parentLeft;
                    MarginLayoutParams layoutParams = (MarginLayoutParams) childAt.getLayoutParams();
                    // Offsets every item after the first in its row by its left margin, matching
                    // the width counted while splitting rows.
                    left += (j == 0 ? 0 : layoutParams.leftMargin);
                    int childTop = top + (i == 0 ? 0 : layoutParams.topMargin);

                    childAt.layout(left, childTop, left + childAt.getMeasuredWidth(), childTop + childAt.getMeasuredHeight());
                    parentLeft += childAt.getMeasuredWidth() + (j == 0 ? 0 : layoutParams.leftMargin) + layoutParams.rightMargin;
                    j++;
                }
            }
            // The next row starts below the stored height, so the tallest child with its margins
            // sets the gap.
            top += lineHigh;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        int lines = 0; // 行数
        int lineNumber = 0; // 行数里面的项数
        int textWidthMax = 0; // TextView最大宽度
        int textWidth = 0; // TextView的宽度
        int textHeight = 0; // TextView的高度
        int textHeightTotal = 0; // TextView,TextView高度总合
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Children are measured before visibility is checked, so GONE ones are still measured
            // but add no width or height.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams params = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + (lineNumber == 0 ? 0 : params.leftMargin) + params.rightMargin;
            int childHeight = child.getMeasuredHeight() + (lines == 0 ? 0 : params.topMargin) + params.bottomMargin;
            if (child.getVisibility() == View.GONE) {
                // GONE children take no room in any row.
            } else if (textWidth + childWidth > width) {
                textWidthMax = Math.max(textWidthMax, textWidth);
                textWidth = childWidth;
                textHeightTotal += textHeight; // 累加（因为这里是不同行，因为宽度超出，所以要换行）
                lineNumber = 0;
                lines++;
                textHeight = child.getMeasuredHeight() + (lines == 0 ? 0 : params.topMargin) + params.bottomMargin;
            } else {
                textHeight = Math.max(textHeight, childHeight); // 取高
                textWidth = textWidth + childWidth;
                lineNumber++;
            }
            // The last child, visible or not, closes the final row; with no children both totals
            // stay 0.
            if (i == childCount - 1) {
                textWidthMax = Math.max(textWidthMax, textWidth);
                textHeightTotal += textHeight;
            }
        }
        // Only EXACTLY uses the parent's size; otherwise the computed content width and height are
        // used.
        int measuredWidth = widthMode == MeasureSpec.EXACTLY ? width : textWidthMax;
        int measuredHeight = heightMode == MeasureSpec.EXACTLY ? height : textHeightTotal;
        setMeasuredDimension(measuredWidth, measuredHeight);
    }
}
