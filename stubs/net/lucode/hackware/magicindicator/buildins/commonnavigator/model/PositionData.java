// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which the Maven registry does not serve:
// where one title sits in the navigator, in pixels.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int centerX() {
        return mLeft + width() / 2;
    }
}
