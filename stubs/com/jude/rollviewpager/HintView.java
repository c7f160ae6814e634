// Stand-in for RollPagerView (com.jude.rollviewpager), which the Maven registry does not serve:
// the page indicator a RollPagerView keeps in step with its pages.
package com.jude.rollviewpager;

public interface HintView {

    /** Builds the indicator for length pages, placed by gravity. */
    void initView(int length, int gravity);

    void setCurrent(int current);
}
